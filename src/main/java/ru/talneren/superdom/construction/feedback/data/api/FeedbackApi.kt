/*
 * Declares the Retrofit endpoints of the appeals backend as paths relative to the base URL set
 * where the interface is built; each method returns an RxJava Single that emits the Gson-decoded
 * body once or fails.
 */
package ru.talneren.superdom.construction.feedback.data.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.talneren.superdom.construction.feedback.domain.model.AppealDetailsModel
import ru.talneren.superdom.construction.feedback.domain.model.FeedbackModel
import ru.talneren.superdom.construction.feedback.domain.model.SuccessMessageModel

interface FeedbackApi {
    @GET("appeals")
    fun getAppeals(): Single<FeedbackModel>

    @GET("appeals/{id}")
    fun getAppealDetail(@Path("id") id: String): Single<AppealDetailsModel>

    /**
     * Cancelling is a POST to a sub-path and answers with a message, not the updated appeal.
     */
    @POST("appeals/{id}/cancel")
    fun cancelAppeal(@Path("id") id: String): Single<SuccessMessageModel>

    /**
     * The body holds themeId and text.
     */
    @POST("appeals")
    fun createAppeal(@Body appeal: Map<String, String>): Single<SuccessMessageModel>
}
