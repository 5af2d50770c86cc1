/*
 * The form's only command, showThemes, is kept by Moxy and replayed when a recreated fragment
 * attaches.
 */
package ru.talneren.superdom.construction.feedback.presentation.fragment.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.talneren.superdom.presentation.activity.boundary.NewBasePageView

@StateStrategyType(AddToEndSingleStrategy::class)
interface CreatingAppealView : NewBasePageView {
    fun showThemes(titles: List<String>)
}
