/*
 * Receives the backend's message once CreatingAppealInteractor has created an appeal; refusals
 * arrive through onLoadingError.
 */
package ru.talneren.superdom.construction.feedback.domain.interactor.listener

import ru.talneren.superdom.construction.feedback.domain.model.SuccessMessageModel
import ru.talneren.superdom.domain.interactor.base.BaseListener

abstract class CreatingAppealListener : BaseListener() {
    abstract fun appealCreatedSuccess(message: SuccessMessageModel)
}
