/*
 * One appeal row of the list; statusColor goes to Color.parseColor when bound.
 */
package ru.talneren.superdom.construction.feedback.domain.model

data class AppealPreviewModel(
    val id: String,
    val themeTitle: String,
    val date: String,
    val statusTitle: String,
    val statusColor: String
)
