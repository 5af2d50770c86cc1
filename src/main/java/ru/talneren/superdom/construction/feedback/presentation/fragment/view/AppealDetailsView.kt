/*
 * Commands AppealDetailsPresenter sends to the details screen. Under AddToEndSingleStrategy Moxy
 * keeps only the latest call of each command, in the order they were last made, and replays them
 * when a view reattaches, so setStatus followed by initCancelButton replays in that order too.
 */
package ru.talneren.superdom.construction.feedback.presentation.fragment.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.talneren.superdom.presentation.activity.boundary.NewBasePageView
import ru.talneren.superdom.presentation.widget.design_system.attachments_block.common.AttachmentsItem

@StateStrategyType(AddToEndSingleStrategy::class)
interface AppealDetailsView : NewBasePageView {
    fun setHeader(title: String)
    fun setStatus(title: String, color: String)
    fun setAppealDate(date: String)
    fun showPhoneIcon(phoneNumber: String)
    fun initCancelButton(title: String)
    fun setAccordionVisibility(isVisible: Boolean)
    fun fillAccordionText(text: String)
    fun fillAccordionFiles(files: List<AttachmentsItem>)
    fun fillNoAccordionText(text: String)
    fun fillNoAccordionFiles(files: List<AttachmentsItem>)
    fun setAttachmentBlockListener()
}
