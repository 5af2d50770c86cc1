/*
 * Gives an ImageView a colour-inverting filter built from one fixed ColorMatrix.
 */
package ru.talneren.superdom.core

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

/**
 * Each row yields one output channel as its coefficients times (R, G, B, A) plus its last column,
 * so red 200 becomes -200 + 255 = 55.
 */
private val NEGATIVE = floatArrayOf(
    -1f, 0f, 0f, 0f, 255f,
    0f, -1f, 0f, 0f, 255f,
    0f, 0f, -1f, 0f, 255f,
    0f, 0f, 0f, 1f, 0f
)

/**
 * Inverts the image's colours, keeping its transparency.
 */
fun imageViewToNegative(imageView: ImageView) {
    imageView.colorFilter = ColorMatrixColorFilter(ColorMatrix(NEGATIVE))
}
