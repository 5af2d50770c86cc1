/*
 * Presenter base in which the first view attachment calls loadData(), which calls loadData(true)
 * and so shows progress; showError sets the texts on the view first, then switches it to the error
 * state.
 */
package ru.talneren.superdom.presentation.presenter.base

import moxy.MvpPresenter
import ru.talneren.superdom.presentation.activity.boundary.NewBasePageView

/**
 * Starts loading when the first view attaches.
 */
abstract class BasePresenter<V : NewBasePageView> : MvpPresenter<V>() {

    override fun onFirstViewAttach() {
        loadData()
    }

    open fun loadData() {
        loadData(true)
    }

    open fun loadData(withProgress: Boolean) {
        if (withProgress) {
            viewState.showProgress()
        }
    }

    fun showError(title: String?, message: String?) {
        viewState.setErrorMessage(title, message)
        viewState.showError()
    }
}
