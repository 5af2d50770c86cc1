/*
 * Declares the data source for the services feature. Recommendations arrive as a paged LiveData
 * stream that callers observe. Categories, a single category, search results, the marketplace, its
 * placeholder helper and its widgets each load through an RxJava Single, which emits one value or
 * one error per subscription. No method depends on another having been called first.
 */
package ru.talneren.superdom.feature.service.domain.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagingData

import io.reactivex.Single

import ru.talneren.superdom.feature.service.domain.model.CategoryServicesData
import ru.talneren.superdom.feature.service.domain.model.MarketPlaceService
import ru.talneren.superdom.feature.service.domain.model.RecommendationsPlaceholderHelper
import ru.talneren.superdom.feature.service.domain.model.RecommendationsServiceData
import ru.talneren.superdom.feature.service.domain.model.Search
import ru.talneren.superdom.feature.service.domain.model.ServiceCategoriesData
import ru.talneren.superdom.feature.service.domain.model.ServiceSearchData
import ru.talneren.superdom.feature.service.domain.model.ServiceWidget

interface ServiceRepository {
    fun getRecommendations(fromRow: Int): LiveData<PagingData<RecommendationsServiceData>>

    fun getCategories(): Single<ServiceCategoriesData>

    /**
     * A category is requested by both its numeric id and a paywall tariff id string.
     */
    fun getCategory(
        categoryId: Int,
        paywallTariffId: String,
    ): Single<CategoryServicesData>

    fun getSearch(value: Search): Single<ServiceSearchData>

    fun getMarketPlace(): Single<MarketPlaceService>

    fun getServiceMarketPlaceHelper(): Single<RecommendationsPlaceholderHelper>

    fun getMarketPlaceWidgets(): Single<List<ServiceWidget>>
}
