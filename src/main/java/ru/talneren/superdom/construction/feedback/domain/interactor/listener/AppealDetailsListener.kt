/*
 * Receives the two outcomes of AppealDetailsInteractor, the loaded details and the message after a
 * cancel; errors arrive through the onLoadingError inherited from BaseListener.
 */
package ru.talneren.superdom.construction.feedback.domain.interactor.listener

import ru.talneren.superdom.construction.feedback.domain.model.AppealDetailsModel
import ru.talneren.superdom.construction.feedback.domain.model.SuccessMessageModel
import ru.talneren.superdom.domain.interactor.base.BaseListener

abstract class AppealDetailsListener : BaseListener() {
    abstract fun appealDetailsLoadedSuccess(data: AppealDetailsModel)

    abstract fun appealDeleteSuccess(message: SuccessMessageModel)
}
