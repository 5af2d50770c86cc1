/*
 * Builds one child view per attachment, stacked vertically. fill replaces every child: a photo
 * becomes a Picasso-loaded image of fixed height, and a file becomes a text of its uri's last path
 * segment. items keeps the last list filled, so callers can read it back. listener is read at
 * click time, so it can be set after fill.
 */
package ru.talneren.superdom.presentation.widget.design_system.attachments_block

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import ru.talneren.superdom.R
import ru.talneren.superdom.core.utils.extensions.toDP
import ru.talneren.superdom.presentation.widget.design_system.attachments_block.common.AttachmentsItem

/**
 * Attachments one under another: photos as images, files by their name. A photo click reaches
 * listener with the photo's uri.
 */
class AttachmentsBlock(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    enum class AttachmentItemType { PHOTO, FILE }

    var items: List<AttachmentsItem> = emptyList()
        private set

    var listener: ((Uri) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun fill(items: List<AttachmentsItem>) {
        this.items = items
        // Clearing first makes a repeated fill replace the children rather than append to them.
        removeAllViews()
        for (item in items) {
            when (item.itemType) {
                AttachmentItemType.PHOTO -> addView(ImageView(context).apply {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.photo_background))
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    Picasso.with(context).load(item.uri).into(this)
                    setOnClickListener { listener?.invoke(item.uri) }
                }, LayoutParams(LayoutParams.MATCH_PARENT, PHOTO_HEIGHT.toDP()))
                // A uri with no path segment has a null lastPathSegment, which leaves the text
                // empty.
                AttachmentItemType.FILE -> addView(TextView(context).apply { text = item.uri.lastPathSegment })
            }
        }
    }

    companion object {
        private const val PHOTO_HEIGHT = 120
    }
}
