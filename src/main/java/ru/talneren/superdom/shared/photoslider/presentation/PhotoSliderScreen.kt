/*
 * Wraps the slider fragment in a Cicerone FragmentScreen, so that a router can navigate to it with
 * a model.
 */
package ru.talneren.superdom.shared.photoslider.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.talneren.superdom.shared.photoslider.presentation.model.SliderMedialModel

object PhotoSliderScreen {
    fun photoSliderScreen(model: SliderMedialModel) = FragmentScreen { PhotoSliderFragment.newInstance(model) }
}
