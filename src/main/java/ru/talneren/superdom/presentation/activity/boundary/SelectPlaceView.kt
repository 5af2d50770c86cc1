/*
 * Declares the calls a presenter makes on this screen: lists of places, registrations, companies
 * and filter items, titles, visibility flags and an adapter position. SelectPlaceView$$State
 * queues each of these calls and forwards it to the attached views.
 */
package ru.talneren.superdom.presentation.activity.boundary

import java.util.ArrayList

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.talneren.superdom.data.http.model.response.data.CurrentCustomerPlaceData
import ru.talneren.superdom.data.http.model.response.data.CurrentCustomerRegistrationData
import ru.talneren.superdom.data.http.model.response.data.FilterData
import ru.talneren.superdom.data.http.model.response.data.RegistrationAndPlaceClass
import ru.talneren.superdom.data.http.model.response.data.SinglePayData
import ru.talneren.superdom.presentation.presenter.CompanyModel

/**
 * The interface-level AddToEndStrategy applies to each method here that has no annotation of its
 * own, which is why every command in SelectPlaceView$$State appends to the queue.
 */
@StateStrategyType(value = AddToEndStrategy::class)
interface SelectPlaceView : NewBasePageView {
    fun openNewPlaceActivity(usersRegistrations: List<CurrentCustomerRegistrationData>?)
    fun updateViewState(usersPlaces: List<CurrentCustomerPlaceData>?, usersRegistrations: List<CurrentCustomerRegistrationData>?, currentBuilding: String?, currentPlace: String?)
    fun setAdapterData(items: ArrayList<RegistrationAndPlaceClass>?)
    fun showNoPlaces()
    fun showPlaceError()
    fun showBottomSheet()
    fun setSinglePayTitle(title: String?)
    fun updateButton(singlePayData: SinglePayData?)
    fun setCompanyTitle(title: String?)
    fun hideCompanyCard()
    fun initRecycler(filterItems: ArrayList<FilterData>?)
    fun showSelectCompany(companyModels: ArrayList<CompanyModel>?)
    fun updatePlacesOrRegistrationsAdapter(position: Int)
    fun setVisibleButtonRegistration(isVisible: Boolean)
}
