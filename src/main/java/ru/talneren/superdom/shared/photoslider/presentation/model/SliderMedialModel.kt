package ru.talneren.superdom.shared.photoslider.presentation.model

import java.io.Serializable

/**
 * position is the index in photos to open, or -1 when none is chosen.
 */
data class SliderMedialModel(
    val position: Int,
    val photos: ArrayList<String>
) : Serializable
