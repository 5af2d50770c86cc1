/*
 * Appeal themes; both classes are Serializable so the list can go into fragment arguments.
 */
package ru.talneren.superdom.construction.feedback.domain.model

import java.io.Serializable

data class ThemesModel(val items: List<Theme>) : Serializable {
    data class Theme(val id: String, val title: String) : Serializable
}
