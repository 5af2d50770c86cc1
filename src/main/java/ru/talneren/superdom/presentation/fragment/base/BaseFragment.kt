package ru.talneren.superdom.presentation.fragment.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import moxy.MvpAppCompatFragment
import ru.talneren.superdom.R
import ru.talneren.superdom.presentation.activity.boundary.NewBasePageView

/**
 * A page whose layout includes layout_page_states beside a view with the id content. Its back
 * view acts as the system back.
 */
abstract class BaseFragment(@LayoutRes layout: Int) : MvpAppCompatFragment(layout), NewBasePageView {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.back).setOnClickListener { requireActivity().onBackPressed() }
    }

    protected fun onBack(action: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = action()
        })
    }

    protected fun <T : View> find(id: Int): T = requireView().findViewById(id)

    /**
     * Shows the phone icon; its click reports the call, then opens the dialer on the number.
     */
    protected fun initPhoneIcon(phoneNumber: String, reportCall: () -> Unit) {
        find<View>(R.id.phone).apply {
            isVisible = true
            setOnClickListener {
                reportCall()
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
            }
        }
    }

    override fun showProgress() = showOnly(R.id.progress)

    override fun showContent() = showOnly(R.id.content)

    override fun showError() = showOnly(R.id.error)

    /**
     * Shows the error beside whatever content is on screen.
     */
    override fun setErrorMessage(title: String?, message: String?) {
        find<TextView>(R.id.errorTitle).text = title
        find<TextView>(R.id.errorMessage).text = message
        find<View>(R.id.progress).isVisible = false
        find<View>(R.id.error).isVisible = true
    }

    private fun showOnly(id: Int) {
        for (state in listOf(R.id.progress, R.id.content, R.id.error)) {
            find<View>(state).isVisible = state == id
        }
    }
}
