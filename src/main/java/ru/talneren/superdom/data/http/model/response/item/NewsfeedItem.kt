package ru.talneren.superdom.data.http.model.response.item

/**
 * One entry of the events feed; date is in seconds since the epoch.
 */
data class NewsfeedItem(
    val newsFeedTypeName: String,
    val newsFeedTypeTitle: String,
    val title: String,
    val preview: String?,
    val image: String?,
    val date: Int
)
