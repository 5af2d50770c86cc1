/*
 * Declares five profile classes, none with properties, methods or constructor parameters.
 */
package ru.talneren.superdom.feature.profile.domain.entity

class CustomerInfo

class PlaceInfo

class TransportInfo

class SectionItem

class SubscriptionOfferInfo
