/*
 * Caption of a button offered by the backend, such as an appeal's deleteButton.
 */
package ru.talneren.superdom.construction.feedback.domain.model

data class ButtonModel(val title: String)
