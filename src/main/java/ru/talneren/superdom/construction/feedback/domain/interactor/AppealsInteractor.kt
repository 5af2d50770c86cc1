/*
 * Fetches the appeals list on each call and passes the decoded FeedbackModel, with themes,
 * previews, placeholder and optional phone number, to the AppealsListener given to setListener;
 * failures reach its onLoadingError.
 */
package ru.talneren.superdom.construction.feedback.domain.interactor

import javax.inject.Inject
import ru.talneren.superdom.construction.feedback.data.api.FeedbackApi
import ru.talneren.superdom.construction.feedback.domain.interactor.listener.AppealsListener
import ru.talneren.superdom.data.db.boundary.ResourceManager
import ru.talneren.superdom.domain.interactor.base.BaseInteractor

class AppealsInteractor @Inject constructor(
    private val api: FeedbackApi,
    resourceManager: ResourceManager
) : BaseInteractor<AppealsListener>(resourceManager) {

    fun getListAppeals() {
        api.getAppeals().deliver { callback.appealsLoadedSuccess(it) }
    }
}
