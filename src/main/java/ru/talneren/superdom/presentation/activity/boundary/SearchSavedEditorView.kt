/*
 * Page view for saving a search filter; under AddToEndSingle each command keeps only its latest
 * call in the state replayed to a reattached view.
 */
package ru.talneren.superdom.presentation.activity.boundary

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SearchSavedEditorView : NewBasePageView {
    fun successSave(filterFavoriteId: String?)
    fun showSearchSaveInputField(defaultName: String?)
    fun removeSavedButtonVisibility(isVisible: Boolean)
    fun deleteSuccess()
    fun updateSuccess()
    fun hideKeyboard()
}
