/*
 * Lists the commands a presenter sends to the profile page. By default each call is appended to
 * the Moxy view state and replayed when a view reattaches. The avatar dialog, image viewer, photo
 * picker and camera commands use SkipStrategy instead. They run only on a view attached at the
 * time of the call and are never replayed.
 */
package ru.talneren.superdom.shared.profile.presentation.fragment.view

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.talneren.superdom.data.http.items.CustomImage
import ru.talneren.superdom.presentation.activity.boundary.NewBasePageView
import ru.talneren.superdom.presentation.dialog.MySelectDialog

@StateStrategyType(value = AddToEndStrategy::class)
interface ProfileView : NewBasePageView {
    fun initStaticContent(content: ProfileScreenContent)
    fun setDateBirth(birthDate: String, clickable: Boolean, icon: Int?)
    fun hideDateBirth()
    fun showLogOutDialog()
    fun setTopPadding()
    fun setSex(text: String, clickable: Boolean, icon: Int?)
    fun hideSex()
    fun setAddAvatarImage()
    fun setEditAvatarImage()
    fun showExploitationTabs()
    fun hideExploitationTabs()
    fun showConfidants(showConfidants: Boolean)

    /**
     * Skipped so that a recreated view does not reopen the dialog.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showAvatarDialog(avatarFieldOptions: ArrayList<String>, listener: MySelectDialog.OnItemSelectedListener)

    @StateStrategyType(SkipStrategy::class)
    fun openImage(images: List<CustomImage>)

    @StateStrategyType(SkipStrategy::class)
    fun openPhotoSelection()

    @StateStrategyType(SkipStrategy::class)
    fun openCamera()
}
