/*
 * Pairs an analytics event with optional params, which default to null rather than an empty map.
 */
package ru.talneren.superdom.core.tools.analytics.model

import ru.talneren.superdom.domain.entity.AnalyticsEvent

data class Event(
    val event: AnalyticsEvent,
    val params: Map<String, Any>? = null
)
