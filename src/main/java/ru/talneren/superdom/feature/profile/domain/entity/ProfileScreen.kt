/*
 * Holds the data the profile screen shows: customer and place details, optional transport,
 * sections and an optional subscription offer.
 */
package ru.talneren.superdom.feature.profile.domain.entity

data class ProfileScreen(
    val customerInfo: CustomerInfo,
    val placeInfo: PlaceInfo,
    val transportInfo: TransportInfo?,
    val sections: List<SectionItem>,
    val subscriptionOfferInfo: SubscriptionOfferInfo?,
)
