/*
 * Commands for the appeals list screen; Moxy replays the latest call of each in order on reattach,
 * so whichever of initRecycler and showPlaceholder came last decides what shows.
 */
package ru.talneren.superdom.construction.feedback.presentation.fragment.view

import com.mikepenz.fastadapter.FastAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.talneren.superdom.construction.feedback.presentation.adapter.viewholder.AppealPreviewViewHolder
import ru.talneren.superdom.presentation.activity.boundary.NewBasePageView

@StateStrategyType(AddToEndSingleStrategy::class)
interface AppealsView : NewBasePageView {
    fun initRecycler(adapter: FastAdapter<AppealPreviewViewHolder>)
    fun showPlaceholder(text: String)
    fun showPhoneIcon(phoneNumber: String)
}
