/*
 * Loads one appeal's details and cancels appeals through FeedbackApi, handing each result or error
 * to the AppealDetailsListener given to setListener; that listener has to be set before any result
 * arrives, because callback is lateinit.
 */
package ru.talneren.superdom.construction.feedback.domain.interactor

import javax.inject.Inject
import ru.talneren.superdom.construction.feedback.data.api.FeedbackApi
import ru.talneren.superdom.construction.feedback.domain.interactor.listener.AppealDetailsListener
import ru.talneren.superdom.data.db.boundary.ResourceManager
import ru.talneren.superdom.domain.interactor.base.BaseInteractor

class AppealDetailsInteractor @Inject constructor(
    private val api: FeedbackApi,
    resourceManager: ResourceManager
) : BaseInteractor<AppealDetailsListener>(resourceManager) {

    fun getAppealDetail(id: String) {
        api.getAppealDetail(id).deliver { callback.appealDetailsLoadedSuccess(it) }
    }

    /**
     * The backend cancels the appeal; it stays in the list with its new status.
     */
    fun deleteAppeal(id: String) {
        // Sends the cancel request; the backend's message goes to appealDeleteSuccess.
        api.cancelAppeal(id).deliver { callback.appealDeleteSuccess(it) }
    }
}
