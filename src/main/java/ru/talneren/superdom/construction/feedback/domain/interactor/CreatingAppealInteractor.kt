/*
 * Posts a new appeal and reports the backend's success message, or its refusal, to the
 * CreatingAppealListener given to setListener.
 */
package ru.talneren.superdom.construction.feedback.domain.interactor

import javax.inject.Inject
import ru.talneren.superdom.construction.feedback.data.api.FeedbackApi
import ru.talneren.superdom.construction.feedback.domain.interactor.listener.CreatingAppealListener
import ru.talneren.superdom.data.db.boundary.ResourceManager
import ru.talneren.superdom.domain.interactor.base.BaseInteractor

class CreatingAppealInteractor @Inject constructor(
    private val api: FeedbackApi,
    resourceManager: ResourceManager
) : BaseInteractor<CreatingAppealListener>(resourceManager) {

    fun createAppeal(themeId: String, text: String) {
        // Gson writes this map as a flat JSON object, e.g. themeId 7 and text Leak become
        // {"themeId":"7","text":"Leak"}.
        api.createAppeal(mapOf("themeId" to themeId, "text" to text))
            .deliver { callback.appealCreatedSuccess(it) }
    }
}
