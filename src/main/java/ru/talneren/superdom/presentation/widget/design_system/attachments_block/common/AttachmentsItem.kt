/*
 * Pairs an attachment's uri with whether the block shows it as a photo or as a file.
 */
package ru.talneren.superdom.presentation.widget.design_system.attachments_block.common

import android.net.Uri
import ru.talneren.superdom.presentation.widget.design_system.attachments_block.AttachmentsBlock

data class AttachmentsItem(
    val itemType: AttachmentsBlock.AttachmentItemType,
    val uri: Uri
)
