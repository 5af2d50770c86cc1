/*
 * Shows the appeals list as the Moxy view of AppealsPresenter: the presenter sends either a ready
 * FastAdapter or a placeholder text, and the fragment shows one and hides the other; taps on
 * create, back and the phone icon go to the presenter.
 */
package ru.talneren.superdom.construction.feedback.presentation.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import moxy.presenter.InjectPresenter
import ru.talneren.superdom.R
import ru.talneren.superdom.construction.feedback.presentation.adapter.viewholder.AppealPreviewViewHolder
import ru.talneren.superdom.construction.feedback.presentation.fragment.view.AppealsView
import ru.talneren.superdom.construction.feedback.presentation.presenter.AppealsPresenter
import ru.talneren.superdom.presentation.fragment.base.BaseFragment

class AppealsFragment : BaseFragment(R.layout.fragment_appeals), AppealsView {

    @InjectPresenter
    lateinit var presenter: AppealsPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBack { presenter.onBackButtonClick() }
        find<TextView>(R.id.header).setText(R.string.appeals)
        // The layout manager is set once here, before any adapter arrives, since a RecyclerView
        // lays out nothing without one.
        find<RecyclerView>(R.id.appeals).layoutManager = LinearLayoutManager(context)
        find<View>(R.id.create).setOnClickListener {
            presenter.sendMoreFeedbackCreateRequestEvent()
            presenter.openCreatingAppealFragment()
        }
    }

    override fun initRecycler(adapter: FastAdapter<AppealPreviewViewHolder>) {
        find<RecyclerView>(R.id.appeals).apply {
            this.adapter = adapter
            isVisible = true
        }
        // Hiding the placeholder lets a list that arrives after an empty one replace it.
        find<View>(R.id.placeholder).isVisible = false
    }

    override fun showPlaceholder(text: String) {
        find<TextView>(R.id.placeholder).apply {
            this.text = text
            isVisible = true
        }
        find<View>(R.id.appeals).isVisible = false
        // Unlike initRecycler, this also calls showContent itself.
        showContent()
    }

    override fun showPhoneIcon(phoneNumber: String) {
        initPhoneIcon(phoneNumber) { presenter.sendMoreFeedbackCallEvent() }
    }
}
