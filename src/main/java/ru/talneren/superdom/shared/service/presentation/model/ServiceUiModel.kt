package ru.talneren.superdom.shared.service.presentation.model

sealed class ServiceUiModel {
    data class ServiceHeader(val title: String) : ServiceUiModel()

    data class ServiceModel(val id: String, val title: String) : ServiceUiModel()

    /**
     * A category's services in a horizontal row; its title opens the whole category.
     */
    data class ServiceSliderModel(
        val categoryId: String,
        val title: String,
        val services: List<ServiceModel>
    ) : ServiceUiModel()
}
