package ru.talneren.superdom.core.utils.extensions

import android.content.res.Resources

/**
 * Converts density-independent pixels to pixels of this screen.
 */
fun Int.toDP(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
