/*
 * Reply to creating or cancelling an appeal, holding only the backend's message text.
 */
package ru.talneren.superdom.construction.feedback.domain.model

data class SuccessMessageModel(val message: String)
