/*
 * Names of the four feedback analytics events, each paired with optional params in Event.
 */
package ru.talneren.superdom.domain.entity

enum class AnalyticsEvent {
    MORE_FEEDBACK_CALL,
    MORE_FEEDBACK_CREATE_REQUEST,
    MORE_FEEDBACK_CREATED_REQUEST,
    MORE_FEEDBACK_CREATED_REQUEST_CALL
}
