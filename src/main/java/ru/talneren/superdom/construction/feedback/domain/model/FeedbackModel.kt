/*
 * Reply of the appeals endpoint: themes, previews, a placeholder text and an optional phone
 * number.
 */
package ru.talneren.superdom.construction.feedback.domain.model

data class FeedbackModel(
    val themes: ThemesModel,
    val items: List<AppealPreviewModel>,
    val placeholder: String,
    val phoneNumber: String?
)
