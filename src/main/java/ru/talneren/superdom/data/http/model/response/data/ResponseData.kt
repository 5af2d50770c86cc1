/*
 * Declares five classes with no members, usable only as types.
 */
package ru.talneren.superdom.data.http.model.response.data

class CurrentCustomerPlaceData

class CurrentCustomerRegistrationData

class FilterData

class RegistrationAndPlaceClass

class SinglePayData
