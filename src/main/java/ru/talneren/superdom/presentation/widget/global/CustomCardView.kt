/*
 * A card view that adds nothing to CardView beyond the constructor used for XML inflation.
 */
package ru.talneren.superdom.presentation.widget.global

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class CustomCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs)
