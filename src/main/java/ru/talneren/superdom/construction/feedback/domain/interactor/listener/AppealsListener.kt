/*
 * Receives the loaded appeals list from AppealsInteractor; errors arrive through the inherited
 * onLoadingError.
 */
package ru.talneren.superdom.construction.feedback.domain.interactor.listener

import ru.talneren.superdom.construction.feedback.domain.model.FeedbackModel
import ru.talneren.superdom.domain.interactor.base.BaseListener

abstract class AppealsListener : BaseListener() {
    abstract fun appealsLoadedSuccess(data: FeedbackModel)
}
