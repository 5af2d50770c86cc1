/*
 * Form for a new appeal as the Moxy view of CreatingAppealPresenter, which gets the themes from
 * this fragment's arguments and has their titles shown in a spinner; on send the fragment passes
 * back the selected position and the typed text, and the presenter turns the position into a theme
 * id.
 */
package ru.talneren.superdom.construction.feedback.presentation.fragment

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.talneren.superdom.R
import ru.talneren.superdom.construction.feedback.domain.model.ThemesModel
import ru.talneren.superdom.construction.feedback.presentation.fragment.view.CreatingAppealView
import ru.talneren.superdom.construction.feedback.presentation.presenter.CreatingAppealPresenter
import ru.talneren.superdom.presentation.fragment.base.BaseFragment

class CreatingAppealFragment : BaseFragment(R.layout.fragment_creating_appeal), CreatingAppealView {

    @InjectPresenter
    lateinit var presenter: CreatingAppealPresenter

    @ProvidePresenter
    fun providePresenter() = CreatingAppealPresenter(requireArguments().getSerializable(THEMES) as ThemesModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        find<TextView>(R.id.header).setText(R.string.create_appeal)
        find<View>(R.id.send).setOnClickListener {
            // With no themes the spinner reports Spinner.INVALID_POSITION, which is -1.
            presenter.sendAppeal(find<Spinner>(R.id.themes).selectedItemPosition, find<TextView>(R.id.text).text.toString())
        }
    }

    override fun showThemes(titles: List<String>) {
        // Titles keep the order of themes.items, so adapter positions match theme indexes.
        find<Spinner>(R.id.themes).adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, titles)
    }

    companion object {
        private const val THEMES = "themes"

        fun newInstance(themes: ThemesModel) = CreatingAppealFragment().apply { arguments = bundleOf(THEMES to themes) }
    }
}
