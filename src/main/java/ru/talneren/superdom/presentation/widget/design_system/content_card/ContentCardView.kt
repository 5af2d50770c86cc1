/*
 * A card whose only child is one padded text view; setTitle changes that text, and ServiceItem
 * uses the whole card as a list item's view.
 */
package ru.talneren.superdom.presentation.widget.design_system.content_card

import android.content.Context
import android.widget.TextView
import androidx.cardview.widget.CardView
import ru.talneren.superdom.core.utils.extensions.toDP

/**
 * A card of the design system with a title.
 */
class ContentCardView(context: Context) : CardView(context) {

    private val title = TextView(context).apply { setPadding(PADDING.toDP(), PADDING.toDP(), PADDING.toDP(), PADDING.toDP()) }

    init {
        addView(title)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    companion object {
        private const val PADDING = 16
    }
}
