/*
 * Shows one appeal as the Moxy view of AppealDetailsPresenter, which is built with the id from
 * this fragment's arguments. The presenter pushes header, status, date, phone icon, cancel button,
 * texts and files through the view methods; the fragment only writes them into views and forwards
 * back, cancel, phone and attachment taps to the presenter. Texts and files go either into a
 * collapsible accordion whose header toggles its body, or into the area outside it.
 */
package ru.talneren.superdom.construction.feedback.presentation.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.talneren.superdom.R
import ru.talneren.superdom.construction.feedback.presentation.fragment.view.AppealDetailsView
import ru.talneren.superdom.construction.feedback.presentation.presenter.AppealDetailsPresenter
import ru.talneren.superdom.presentation.fragment.base.BaseFragment
import ru.talneren.superdom.presentation.widget.design_system.attachments_block.AttachmentsBlock
import ru.talneren.superdom.presentation.widget.design_system.attachments_block.common.AttachmentsItem

class AppealDetailsFragment : BaseFragment(R.layout.fragment_appeal_details), AppealDetailsView {

    @InjectPresenter
    lateinit var presenter: AppealDetailsPresenter

    @ProvidePresenter
    fun providePresenter() = AppealDetailsPresenter(arguments?.getString(ID))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBack { presenter.goBack() }
        find<View>(R.id.accordionHeader).setOnClickListener {
            // Each header tap flips the body between visible and gone.
            find<View>(R.id.accordionBody).apply { isVisible = !isVisible }
        }
        find<View>(R.id.cancel).setOnClickListener { presenter.cancelAppeal() }
    }

    override fun setHeader(title: String) {
        find<TextView>(R.id.header).text = title
    }

    /**
     * A new status withdraws the cancel button until initCancelButton offers it again.
     */
    override fun setStatus(title: String, color: String) {
        find<TextView>(R.id.status).apply {
            text = title
            setTextColor(Color.parseColor(color))
        }
        find<View>(R.id.cancel).isVisible = false
    }

    override fun setAppealDate(date: String) {
        find<TextView>(R.id.date).text = date
    }

    override fun showPhoneIcon(phoneNumber: String) {
        initPhoneIcon(phoneNumber) { presenter.sendEventOnPhoneButtonIconClick() }
    }

    /**
     * Must come after setStatus, which hides the button again.
     */
    override fun initCancelButton(title: String) {
        find<TextView>(R.id.cancel).apply {
            text = title
            isVisible = true
        }
    }

    override fun setAccordionVisibility(isVisible: Boolean) {
        find<View>(R.id.accordion).isVisible = isVisible
    }

    override fun fillAccordionText(text: String) {
        find<TextView>(R.id.accordionText).text = text
    }

    override fun fillAccordionFiles(files: List<AttachmentsItem>) {
        find<AttachmentsBlock>(R.id.accordionFiles).fill(files)
    }

    override fun fillNoAccordionText(text: String) {
        find<TextView>(R.id.openText).text = text
    }

    override fun fillNoAccordionFiles(files: List<AttachmentsItem>) {
        find<AttachmentsBlock>(R.id.openFiles).fill(files)
    }

    override fun setAttachmentBlockListener() {
        // The second find infers AttachmentsBlock from the list's type; each listener captures its
        // own block, so a tap in the open area sends openPhoto that area's items, not the
        // accordion's.
        for (block in listOf(find<AttachmentsBlock>(R.id.accordionFiles), find(R.id.openFiles))) {
            // block.items is read when the tap happens, so files filled in after this call are
            // included.
            block.listener = { uri -> presenter.openPhoto(uri, block.items) }
        }
    }

    companion object {
        private const val ID = "id"

        /**
         * The id travels in the arguments Bundle, which the system keeps when it recreates the
         * fragment, so providePresenter can read it back.
         */
        fun newInstance(id: String) = AppealDetailsFragment().apply { arguments = bundleOf(ID to id) }
    }
}
