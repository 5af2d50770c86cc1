/*
 * Builds Cicerone screen keys for the three appeal screens; each FragmentScreen holds a lambda, so
 * the fragment is constructed only when the navigator applies the command, with the id or themes
 * captured from the call.
 */
package ru.talneren.superdom.construction.feedback

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.talneren.superdom.construction.feedback.domain.model.ThemesModel
import ru.talneren.superdom.construction.feedback.presentation.fragment.AppealDetailsFragment
import ru.talneren.superdom.construction.feedback.presentation.fragment.AppealsFragment
import ru.talneren.superdom.construction.feedback.presentation.fragment.CreatingAppealFragment

object FeedbackScreens {
    fun AppealsScreen() = FragmentScreen { AppealsFragment() }

    fun AppealDetailsScreen(id: String) = FragmentScreen { AppealDetailsFragment.newInstance(id) }

    fun CreatingAppealScreen(themes: ThemesModel) = FragmentScreen { CreatingAppealFragment.newInstance(themes) }
}
