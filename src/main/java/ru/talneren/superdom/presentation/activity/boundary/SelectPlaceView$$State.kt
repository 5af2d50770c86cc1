/*
 * Mirrors every SelectPlaceView call into Moxy's command queue and onto each attached view, so a
 * view that attaches after the presenter has already pushed places, registrations, companies,
 * filter items, button and title state can be rebuilt by replaying the queue. Each inner command
 * class captures one call's arguments and reissues that call in apply. Each override builds its
 * command and hands it to viewCommands.beforeApply, stops there if hasNotView() is true, and
 * otherwise calls the method on all views before afterApply. All commands here use
 * AddToEndStrategy, so the queue keeps every call in order and replays the whole history rather
 * than only the latest state.
 */
package ru.talneren.superdom.presentation.activity.boundary

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

import ru.talneren.superdom.data.http.model.response.data.CurrentCustomerPlaceData
import ru.talneren.superdom.data.http.model.response.data.CurrentCustomerRegistrationData
import ru.talneren.superdom.data.http.model.response.data.FilterData
import ru.talneren.superdom.data.http.model.response.data.RegistrationAndPlaceClass
import ru.talneren.superdom.data.http.model.response.data.SinglePayData
import ru.talneren.superdom.presentation.presenter.CompanyModel

/**
 * Implements SelectPlaceView itself, so a presenter can call the view methods on this object
 * whether or not a view is attached.
 */
class `SelectPlaceView$$State` : MvpViewState<SelectPlaceView>(), SelectPlaceView {
    /**
     * Holds the list reference passed in, not a copy, so any later change to that list is what a
     * view sees when the command is replayed. Because the command is append-only, a view attaching
     * later receives this call along with everything queued before it.
     */
    inner class OpenNewPlaceActivityCommand(val usersRegistrations: List<CurrentCustomerRegistrationData>?) : ViewCommand<SelectPlaceView>("openNewPlaceActivity", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.openNewPlaceActivity(usersRegistrations)
        }
    }

    /**
     * Carries all four arguments of one updateViewState call; each may be null and is passed
     * through unchanged when the command is applied.
     */
    inner class UpdateViewStateCommand(val usersPlaces: List<CurrentCustomerPlaceData>?, val usersRegistrations: List<CurrentCustomerRegistrationData>?, val currentBuilding: String?, val currentPlace: String?) : ViewCommand<SelectPlaceView>("updateViewState", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.updateViewState(usersPlaces, usersRegistrations, currentBuilding, currentPlace)
        }
    }

    /**
     * The tag string given to each ViewCommand matches its view method's name, which identifies
     * the command in Moxy's queue.
     */
    inner class SetAdapterDataCommand(val items: ArrayList<RegistrationAndPlaceClass>?) : ViewCommand<SelectPlaceView>("setAdapterData", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.setAdapterData(items)
        }
    }

    inner class ShowNoPlacesCommand : ViewCommand<SelectPlaceView>("showNoPlaces", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.showNoPlaces()
        }
    }

    inner class ShowPlaceErrorCommand : ViewCommand<SelectPlaceView>("showPlaceError", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.showPlaceError()
        }
    }

    inner class ShowBottomSheetCommand : ViewCommand<SelectPlaceView>("showBottomSheet", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.showBottomSheet()
        }
    }

    inner class SetSinglePayTitleCommand(val title: String?) : ViewCommand<SelectPlaceView>("setSinglePayTitle", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.setSinglePayTitle(title)
        }
    }

    inner class UpdateButtonCommand(val singlePayData: SinglePayData?) : ViewCommand<SelectPlaceView>("updateButton", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.updateButton(singlePayData)
        }
    }

    inner class SetCompanyTitleCommand(val title: String?) : ViewCommand<SelectPlaceView>("setCompanyTitle", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.setCompanyTitle(title)
        }
    }

    inner class HideCompanyCardCommand : ViewCommand<SelectPlaceView>("hideCompanyCard", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.hideCompanyCard()
        }
    }

    inner class InitRecyclerCommand(val filterItems: ArrayList<FilterData>?) : ViewCommand<SelectPlaceView>("initRecycler", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.initRecycler(filterItems)
        }
    }

    inner class ShowSelectCompanyCommand(val companyModels: ArrayList<CompanyModel>?) : ViewCommand<SelectPlaceView>("showSelectCompany", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.showSelectCompany(companyModels)
        }
    }

    /**
     * Stores only the index. Replay runs the queue in call order, so the position reaches the view
     * after the setAdapterData or updateViewState commands that preceded it. For example,
     * setAdapterData(list) followed by position 2 replays in that same order.
     */
    inner class UpdatePlacesOrRegistrationsAdapterCommand(val position: Int) : ViewCommand<SelectPlaceView>("updatePlacesOrRegistrationsAdapter", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.updatePlacesOrRegistrationsAdapter(position)
        }
    }

    inner class SetVisibleButtonRegistrationCommand(val isVisible: Boolean) : ViewCommand<SelectPlaceView>("setVisibleButtonRegistration", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.setVisibleButtonRegistration(isVisible)
        }
    }

    inner class SetErrorMessageCommand(val title: String?, val message: String?) : ViewCommand<SelectPlaceView>("setErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.setErrorMessage(title, message)
        }
    }

    inner class ShowProgressCommand : ViewCommand<SelectPlaceView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.showProgress()
        }
    }

    inner class ShowContentCommand : ViewCommand<SelectPlaceView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.showContent()
        }
    }

    inner class ShowErrorCommand : ViewCommand<SelectPlaceView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: SelectPlaceView) {
            view.showError()
        }
    }

    /**
     * Queues first, then delivers: the command is in viewCommands before the view check, so with
     * no view attached the call still reaches the next view to attach.
     */
    override fun openNewPlaceActivity(usersRegistrations: List<CurrentCustomerRegistrationData>?) {
        val command = OpenNewPlaceActivityCommand(usersRegistrations)
        viewCommands.beforeApply(command)

        // Returning here skips both the loop and afterApply; the queued command is instead
        // replayed to a view when one attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call with the same arguments, in the iteration order of
        // views.
        for (view in views) {
            view.openNewPlaceActivity(usersRegistrations)
        }

        // With AddToEndStrategy, afterApply leaves the queued command in place, so it stays
        // available for later replay.
        viewCommands.afterApply(command)
    }

    /**
     * Passes the four values straight through; nothing here checks that currentBuilding or
     * currentPlace match any entry of usersPlaces.
     */
    override fun updateViewState(usersPlaces: List<CurrentCustomerPlaceData>?, usersRegistrations: List<CurrentCustomerRegistrationData>?, currentBuilding: String?, currentPlace: String?) {
        val command = UpdateViewStateCommand(usersPlaces, usersRegistrations, currentBuilding, currentPlace)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateViewState(usersPlaces, usersRegistrations, currentBuilding, currentPlace)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each setAdapterData call adds a new entry. Three calls before a view attaches mean three
     * queued commands, replayed to the view in the order made, with the last list delivered last.
     */
    override fun setAdapterData(items: ArrayList<RegistrationAndPlaceClass>?) {
        val command = SetAdapterDataCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setAdapterData(items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showNoPlaces and showPlaceError carry no data, so their commands record only that the call
     * happened and where it falls in the order.
     */
    override fun showNoPlaces() {
        val command = ShowNoPlacesCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNoPlaces()
        }

        viewCommands.afterApply(command)
    }

    override fun showPlaceError() {
        val command = ShowPlaceErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPlaceError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like every method here, showing the bottom sheet is replayed to each newly attached view,
     * because the append strategy keeps it in the queue.
     */
    override fun showBottomSheet() {
        val command = ShowBottomSheetCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBottomSheet()
        }

        viewCommands.afterApply(command)
    }

    override fun setSinglePayTitle(title: String?) {
        val command = SetSinglePayTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSinglePayTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * singlePayData is stored as given, null included, and handed to updateButton unchanged.
     */
    override fun updateButton(singlePayData: SinglePayData?) {
        val command = UpdateButtonCommand(singlePayData)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateButton(singlePayData)
        }

        viewCommands.afterApply(command)
    }

    override fun setCompanyTitle(title: String?) {
        val command = SetCompanyTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCompanyTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun hideCompanyCard() {
        val command = HideCompanyCardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideCompanyCard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * initRecycler is queued like any other call, so a view attaching later receives it at its
     * original place in the sequence, after whatever was queued before it.
     */
    override fun initRecycler(filterItems: ArrayList<FilterData>?) {
        val command = InitRecyclerCommand(filterItems)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initRecycler(filterItems)
        }

        viewCommands.afterApply(command)
    }

    override fun showSelectCompany(companyModels: ArrayList<CompanyModel>?) {
        val command = ShowSelectCompanyCommand(companyModels)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSelectCompany(companyModels)
        }

        viewCommands.afterApply(command)
    }

    /**
     * position is passed through without any bounds check in this class.
     */
    override fun updatePlacesOrRegistrationsAdapter(position: Int) {
        val command = UpdatePlacesOrRegistrationsAdapterCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updatePlacesOrRegistrationsAdapter(position)
        }

        viewCommands.afterApply(command)
    }

    override fun setVisibleButtonRegistration(isVisible: Boolean) {
        val command = SetVisibleButtonRegistrationCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setVisibleButtonRegistration(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This method and the three after it come through NewBasePageView rather than
     * SelectPlaceView's own declarations, yet they follow the same queue-then-deliver path.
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

    /**
     * showError, like showProgress and showContent, is appended on every call, so a view that
     * attaches later replays each state change in order. For example, showProgress, showError and
     * showProgress are delivered as three calls ending in showProgress.
     */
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
