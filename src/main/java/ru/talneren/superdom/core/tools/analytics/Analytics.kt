package ru.talneren.superdom.core.tools.analytics

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import ru.talneren.superdom.core.tools.analytics.model.Event

/**
 * No analytics service is named, so each event is recorded with its params in the log.
 */
@Singleton
class Analytics @Inject constructor() {

    fun sendEvent(event: Event) {
        Log.i(TAG, "${event.event} ${event.params.orEmpty()}")
    }

    companion object {
        private const val TAG = "Analytics"
    }
}
