/*
 * Text and attached files of an appeal's question or answer; the text may be null.
 */
package ru.talneren.superdom.construction.feedback.domain.model

import ru.talneren.superdom.presentation.widget.design_system.attachments_block.common.AttachmentsItem

data class AppealMaterialsModel(
    val text: String?,
    val files: List<AttachmentsItem>
)
