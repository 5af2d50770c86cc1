/*
 * Reads string resources through the injected Context, as BaseInteractor does for its fallback
 * error texts.
 */
package ru.talneren.superdom.data.db.boundary

import android.content.Context
import androidx.annotation.StringRes
import javax.inject.Inject

class ResourceManager @Inject constructor(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)
}
