/*
 * Records each call a presenter makes on ProfileView and passes it on to whatever views are
 * attached, so that a view which attaches later is brought up to the same state. Every interface
 * method wraps its arguments in a command object and hands it to viewCommands.beforeApply, where
 * the command's strategy decides whether it is queued. The method then calls each attached view
 * directly and finally calls afterApply. Commands using AddToEndStrategy stay in the queue and are
 * replayed in call order when a view attaches. SkipStrategy commands are never queued, so they
 * reach only the views attached at the moment of the call.
 */
package ru.talneren.superdom.shared.profile.presentation.fragment.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.talneren.superdom.data.http.items.CustomImage
import ru.talneren.superdom.presentation.dialog.MySelectDialog

/**
 * Implements ProfileView itself, so a presenter can hold this object in place of a real view and
 * never has to check whether a fragment currently exists.
 */
class `ProfileView$$State`: MvpViewState<ProfileView>(), ProfileView {

    override fun initStaticContent(content: ProfileScreenContent) {
        val command = InitStaticContentCommand(content)
        // The command must be queued before delivery is attempted, because the early return below
        // would otherwise lose it when no view is attached.
        viewCommands.beforeApply(command)

        // With no attached view the call ends here and afterApply is skipped, so only the queue
        // carries the change forward.
        if (hasNotView()) return

        // Every attached view receives the call directly. The queued copy is replayed only to
        // views that attach afterwards, so a view already attached does not receive it twice.
        for (view in views) {
            view.initStaticContent(content)
        }

        // Lets the strategy change the queue once delivery has happened. The two strategies used
        // in this class make no change here.
        viewCommands.afterApply(command)
    }

    /**
     * Arguments are copied into the command so that the same values can be replayed later; icon
     * may be null.
     */
    override fun setDateBirth(birthDate: String, clickable: Boolean, icon: Int?) {
        val command = SetDateBirthCommand(birthDate, clickable, icon)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setDateBirth(birthDate, clickable, icon)
        }

        viewCommands.afterApply(command)
    }

    override fun hideDateBirth() {
        val command = HideDateBirthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideDateBirth()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Its command uses AddToEndStrategy, so it stays queued after it is delivered and is shown
     * again to any view that attaches later.
     */
    override fun showLogOutDialog() {
        val command = ShowLogOutDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLogOutDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun setTopPadding() {
        val command = SetTopPaddingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setTopPadding()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same record, deliver and finish sequence as setDateBirth, and its arguments are
     * stored for replay in the same way.
     */
    override fun setSex(text: String, clickable: Boolean, icon: Int?) {
        val command = SetSexCommand(text, clickable, icon)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSex(text, clickable, icon)
        }

        viewCommands.afterApply(command)
    }

    override fun hideSex() {
        val command = HideSexCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideSex()
        }

        viewCommands.afterApply(command)
    }

    override fun setAddAvatarImage() {
        val command = SetAddAvatarImageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setAddAvatarImage()
        }

        viewCommands.afterApply(command)
    }

    override fun setEditAvatarImage() {
        val command = SetEditAvatarImageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setEditAvatarImage()
        }

        viewCommands.afterApply(command)
    }

    override fun showExploitationTabs() {
        val command = ShowExploitationTabsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showExploitationTabs()
        }

        viewCommands.afterApply(command)
    }

    override fun hideExploitationTabs() {
        val command = HideExploitationTabsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideExploitationTabs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A single boolean covers both showing and hiding. Each call is appended to the queue, and on
     * replay the value from the latest call takes effect because the commands run in order.
     */
    override fun showConfidants(showConfidants: Boolean) {
        val command = ShowConfidantsCommand(showConfidants)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showConfidants(showConfidants)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Its command uses SkipStrategy, so beforeApply does not store it. If no view is attached, the
     * dialog request is dropped rather than deferred.
     */
    override fun showAvatarDialog(
        avatarFieldOptions: ArrayList<String>,
        listener: MySelectDialog.OnItemSelectedListener
    ) {
        // The listener object is held by the command only while this call runs, because a skipped
        // command is never queued.
        val command = ShowAvatarDialogCommand(avatarFieldOptions, listener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAvatarDialog(avatarFieldOptions, listener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-off navigation using SkipStrategy: if no view is attached, nothing opens, and a view
     * that attaches later is not told about it.
     */
    override fun openImage(images: List<CustomImage>) {
        val command = OpenImageCommand(images)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openImage(images)
        }

        viewCommands.afterApply(command)
    }

    override fun openPhotoSelection() {
        val command = OpenPhotoSelectionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openPhotoSelection()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like openPhotoSelection, this uses SkipStrategy, so the request reaches only the views
     * attached at the time of the call.
     */
    override fun openCamera() {
        val command = OpenCameraCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCamera()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndStrategy, so the title and message stay in the queue and are delivered again on
     * each later attach.
     */
    override fun setErrorMessage(title: String, message: String) {
        val command = SetErrorMessageCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setErrorMessage(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showProgress, showContent and showError are each appended to the queue, none removing
     * another. After showProgress, then showContent, then showError, the queue holds all three,
     * and a new view runs them in that order and ends in the error state.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showContent()
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command carries the arguments of one call. Its first constructor argument is a
     * tag string equal to the method name, and its second is the strategy class that decides how
     * the queue treats it.
     */
    inner class InitStaticContentCommand(
        val content: ProfileScreenContent
    ): ViewCommand<ProfileView>(
        "initStaticContent",
        AddToEndStrategy::class.java
    ) {
        /**
         * Called during replay with the newly attached view, so the content is applied again
         * exactly as it was first passed.
         */
        override fun apply(view: ProfileView) {
            view.initStaticContent(content)
        }
    }

    inner class SetDateBirthCommand(
        val birthDate: String,
        val clickable: Boolean,
        val icon: Int?
    ): ViewCommand<ProfileView>(
        "setDateBirth",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.setDateBirth(birthDate, clickable, icon)
        }
    }

    /**
     * Commands for methods without parameters carry no fields; a new instance is created on every
     * call, so repeated calls each add a queue entry.
     */
    inner class HideDateBirthCommand: ViewCommand<ProfileView>(
        "hideDateBirth",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.hideDateBirth()
        }
    }

    /**
     * Because of AddToEndStrategy, this command is kept in the queue after delivery, unlike the
     * dialog command further down.
     */
    inner class ShowLogOutDialogCommand: ViewCommand<ProfileView>(
        "showLogOutDialog",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showLogOutDialog()
        }
    }

    inner class SetTopPaddingCommand: ViewCommand<ProfileView>(
        "setTopPadding",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.setTopPadding()
        }
    }

    inner class SetSexCommand(
        val text: String,
        val clickable: Boolean,
        val icon: Int?
    ): ViewCommand<ProfileView>(
        "setSex",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.setSex(text, clickable, icon)
        }
    }

    inner class HideSexCommand: ViewCommand<ProfileView>(
        "hideSex",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.hideSex()
        }
    }

    inner class SetAddAvatarImageCommand: ViewCommand<ProfileView>(
        "setAddAvatarImage",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.setAddAvatarImage()
        }
    }

    inner class SetEditAvatarImageCommand: ViewCommand<ProfileView>(
        "setEditAvatarImage",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.setEditAvatarImage()
        }
    }

    inner class ShowExploitationTabsCommand: ViewCommand<ProfileView>(
        "showExploitationTabs",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showExploitationTabs()
        }
    }

    inner class HideExploitationTabsCommand: ViewCommand<ProfileView>(
        "hideExploitationTabs",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.hideExploitationTabs()
        }
    }

    /**
     * Holds the boolean from the call so that replay passes a view the same visibility value the
     * presenter gave.
     */
    inner class ShowConfidantsCommand(
        val showConfidants: Boolean
    ): ViewCommand<ProfileView>(
        "showConfidants",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showConfidants(showConfidants)
        }
    }

    /**
     * SkipStrategy means this command is built only so that beforeApply can inspect it and so that
     * the attached views can be called; its apply is not reached through replay.
     */
    inner class ShowAvatarDialogCommand(
        val avatarFieldOptions: ArrayList<String>,
        val listener: MySelectDialog.OnItemSelectedListener
    ): ViewCommand<ProfileView>(
        "showAvatarDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showAvatarDialog(avatarFieldOptions, listener)
        }
    }

    /**
     * The list of images is held by reference for the single delivery; this command is not queued,
     * so it does not keep the list alive after the call returns.
     */
    inner class OpenImageCommand(
        val images: List<CustomImage>
    ): ViewCommand<ProfileView>(
        "openImage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.openImage(images)
        }
    }

    /**
     * Like the other SkipStrategy commands, this is never queued, so it can never be replayed when
     * a view attaches later.
     */
    inner class OpenPhotoSelectionCommand: ViewCommand<ProfileView>(
        "openPhotoSelection",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.openPhotoSelection()
        }
    }

    inner class OpenCameraCommand: ViewCommand<ProfileView>(
        "openCamera",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.openCamera()
        }
    }

    /**
     * Title and message are kept as separate fields so that replay passes both values to
     * setErrorMessage unchanged.
     */
    inner class SetErrorMessageCommand(
        val title: String,
        val message: String
    ): ViewCommand<ProfileView>(
        "setErrorMessage",
        AddToEndStrategy::class.java
    ) {
        /**
         * The expression body returns Unit, which matches the block-bodied apply methods above.
         */
        override fun apply(view: ProfileView) = view.setErrorMessage(title, message)
    }

    inner class ShowProgressCommand: ViewCommand<ProfileView>(
        "showProgress",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileView) = view.showProgress()
    }

    /**
     * Queued at the end without removing an earlier showProgress or showError entry, so a replay
     * passes through each earlier state before reaching this one.
     */
    inner class ShowContentCommand: ViewCommand<ProfileView>(
        "showContent",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ProfileView) = view.showContent()
    }

    inner class ShowErrorCommand: ViewCommand<ProfileView>(
        "showError",
        AddToEndStrategy::class.java
    ) {
        /**
         * The last of the three screen-state commands; only the order in the queue decides which
         * of them a replayed view ends up showing.
         */
        override fun apply(view: ProfileView) = view.showError()
    }

}
