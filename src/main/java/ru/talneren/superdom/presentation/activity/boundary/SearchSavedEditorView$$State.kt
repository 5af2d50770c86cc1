/*
 * Records each call made on the saved-search editor view as a Moxy command and forwards it to
 * every attached view, so that a view attaching later can be brought up to date by replaying the
 * queue. Each public method builds its command and passes it to viewCommands.beforeApply, which
 * lets the command's strategy edit the queue. It then returns early when no view is attached;
 * otherwise it calls the same method on each view and finally passes the command to afterApply.
 * The six editor-specific commands use AddToEndSingleStrategy, which keeps only the latest of each
 * kind, while setErrorMessage, showProgress, showContent and showError use AddToEndStrategy and
 * pile up in call order.
 */
package ru.talneren.superdom.presentation.activity.boundary

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy

class `SearchSavedEditorView$$State` : MvpViewState<SearchSavedEditorView>(), SearchSavedEditorView {
    /**
     * AddToEndSingleStrategy keeps at most one queued command of this class. After
     * successSave("7") then successSave("9") with no view attached, a view attaching later
     * receives only the id "9". A null id is stored and passed on unchanged.
     */
    inner class SuccessSaveCommand(val filterFavoriteId: String?) : ViewCommand<SearchSavedEditorView>("successSave", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchSavedEditorView) {
            view.successSave(filterFavoriteId)
        }
    }

    inner class ShowSearchSaveInputFieldCommand(val defaultName: String?) : ViewCommand<SearchSavedEditorView>("showSearchSaveInputField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchSavedEditorView) {
            view.showSearchSaveInputField(defaultName)
        }
    }

    inner class RemoveSavedButtonVisibilityCommand(val isVisible: Boolean) : ViewCommand<SearchSavedEditorView>("removeSavedButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchSavedEditorView) {
            view.removeSavedButtonVisibility(isVisible)
        }
    }

    inner class DeleteSuccessCommand : ViewCommand<SearchSavedEditorView>("deleteSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchSavedEditorView) {
            view.deleteSuccess()
        }
    }

    inner class UpdateSuccessCommand : ViewCommand<SearchSavedEditorView>("updateSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchSavedEditorView) {
            view.updateSuccess()
        }
    }

    inner class HideKeyboardCommand : ViewCommand<SearchSavedEditorView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchSavedEditorView) {
            view.hideKeyboard()
        }
    }

    /**
     * Unlike the commands above, this one uses AddToEndStrategy, so every call stays in the queue;
     * two calls made before a view attaches are both replayed to it, in the order made.
     */
    inner class SetErrorMessageCommand(val title: String?, val message: String?) : ViewCommand<SearchSavedEditorView>("setErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(view: SearchSavedEditorView) {
            view.setErrorMessage(title, message)
        }
    }

    inner class ShowProgressCommand : ViewCommand<SearchSavedEditorView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(view: SearchSavedEditorView) {
            view.showProgress()
        }
    }

    inner class ShowContentCommand : ViewCommand<SearchSavedEditorView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(view: SearchSavedEditorView) {
            view.showContent()
        }
    }

    inner class ShowErrorCommand : ViewCommand<SearchSavedEditorView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: SearchSavedEditorView) {
            view.showError()
        }
    }

    override fun successSave(filterFavoriteId: String?) {
        val command = SuccessSaveCommand(filterFavoriteId)
        // The command is queued before the view check, so even with no view attached the call is
        // not lost.
        viewCommands.beforeApply(command)

        // With no attached view, the loop and afterApply are skipped, and the command waits in the
        // queue for the next view to attach.
        if (hasNotView()) {
            return
        }

        // Calling the view method directly gives each view the same call with the same argument
        // that command.apply would make on replay.
        for (view in views) {
            view.successSave(filterFavoriteId)
        }

        // afterApply runs only once every attached view has handled the call.
        viewCommands.afterApply(command)
    }

    override fun showSearchSaveInputField(defaultName: String?) {
        val command = ShowSearchSaveInputFieldCommand(defaultName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSearchSaveInputField(defaultName)
        }

        viewCommands.afterApply(command)
    }

    override fun removeSavedButtonVisibility(isVisible: Boolean) {
        val command = RemoveSavedButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removeSavedButtonVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun deleteSuccess() {
        val command = DeleteSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.deleteSuccess()
        }

        viewCommands.afterApply(command)
    }

    override fun updateSuccess() {
        val command = UpdateSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateSuccess()
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * setErrorMessage, showProgress, showContent and showError follow the same path but, being
     * append-only, replay their full history. showProgress, showContent and showProgress queued in
     * that order reach a newly attached view as three calls, ending with showProgress.
     */
    override fun setErrorMessage(title: String?, message: String?) {
        val command = SetErrorMessageCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setErrorMessage(title, message)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showContent()
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }
}
