/*
 * Sets the spacing around marketplace recommendation rows by the view type that
 * RecommendationsAdapter assigns. Each base value is in raw units and goes through toDP before it
 * reaches the rect. Unknown types keep the zero offsets left by the superclass.
 */
package ru.talneren.superdom.feature.service.presentation.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.talneren.superdom.core.utils.extensions.toDP

class ServiceMarketPlaceItemDecorator : RecyclerView.ItemDecoration() {
    companion object {
        private const val DEFAULT_MARGIN = 24
        private const val DEFAULT_OFFSET = 8
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The base implementation zeroes the rect, so types not matched below get no spacing.
        super.getItemOffsets(outRect, view, parent, state)
        parent.run {
            // A row being removed has no adapter position, so the type comes from its own holder.
            val viewType = getChildViewHolder(view).itemViewType

            when (viewType) {
                RecommendationsAdapter.CATEGORY_ITEM -> {
                    outRect.run {
                        // Cards: 24/2 = 12 top and bottom, 8 on each side.
                        top = (DEFAULT_MARGIN/2).toDP()
                        left = DEFAULT_OFFSET.toDP()
                        right =  DEFAULT_OFFSET.toDP()
                        bottom = (DEFAULT_MARGIN/2).toDP()
                    }
                }
                RecommendationsAdapter.HEADER_ITEM -> {
                    outRect.run {
                        // Headers: 24/3 = 8 top and sides, 24/6 = 4 below, which keeps a title
                        // close to its content.
                        top = (DEFAULT_MARGIN/3).toDP()
                        left = (DEFAULT_MARGIN/3).toDP()
                        bottom = (DEFAULT_MARGIN/6).toDP()
                        right = (DEFAULT_MARGIN/3).toDP()
                    }
                }
                RecommendationsAdapter.CATEGORY_SLIDER_ITEM -> {
                    outRect.run {
                        top = (DEFAULT_MARGIN/2).toDP()
                        left = DEFAULT_OFFSET.toDP()
                        // Sliders: 8*3/2 = 12 below, the same as the cards, using integer
                        // arithmetic.
                        bottom = (DEFAULT_OFFSET*3/2).toDP()
                        right = DEFAULT_OFFSET.toDP()
                    }
                }
                else -> {}
            }

        }
    }
}
