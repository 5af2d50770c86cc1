package ru.talneren.superdom.construction.feedback.domain.model

/**
 * deleteButton comes only while the appeal can be cancelled, answer only once there is one.
 */
data class AppealDetailsModel(
    val themeTitle: String,
    val phoneNumber: String?,
    val statusTitle: String,
    val statusColor: String,
    val date: String,
    val deleteButton: ButtonModel?,
    val question: AppealMaterialsModel,
    val answer: AppealMaterialsModel?
)
