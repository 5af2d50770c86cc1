package ru.talneren.superdom.core

import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.widget.ImageView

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

fun Context.openDialer(phoneNumber: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
}
