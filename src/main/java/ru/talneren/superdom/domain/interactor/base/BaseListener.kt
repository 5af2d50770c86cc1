/*
 * Base of the interactor listeners; whenever BaseInteractor.deliver calls onLoadingError, title
 * and message are non-null, falling back to string resources.
 */
package ru.talneren.superdom.domain.interactor.base

abstract class BaseListener {
    abstract fun onLoadingError(title: String?, message: String?)
}
