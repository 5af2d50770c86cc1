/*
 * Declares eight service-feature classes, none with properties, methods or constructor parameters.
 */
package ru.talneren.superdom.feature.service.domain.model

class CategoryServicesData

class MarketPlaceService

class RecommendationsPlaceholderHelper

class RecommendationsServiceData

class Search

class ServiceCategoriesData

class ServiceSearchData

class ServiceWidget
