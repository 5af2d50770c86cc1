package ru.talneren.superdom.domain.interactor.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import ru.talneren.superdom.R
import ru.talneren.superdom.data.db.boundary.ResourceManager

abstract class BaseInteractor<L : BaseListener>(private val resourceManager: ResourceManager) {

    protected lateinit var callback: L

    fun setListener(listener: L) {
        callback = listener
    }

    /**
     * Runs the request off the main thread and answers the listener on it. A refusal carries the
     * backend's title and message; a request that never got an answer gets the connection error.
     */
    protected fun <T : Any> Single<T>.deliver(onSuccess: (T) -> Unit) {
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { error ->
                val body = (error as? HttpException)?.response()?.errorBody()?.string()
                val refusal = body?.let { Gson().fromJson(it, JsonObject::class.java) }
                callback.onLoadingError(
                    refusal?.get("title")?.asString ?: resourceManager.getString(R.string.error_title),
                    refusal?.get("message")?.asString ?: resourceManager.getString(R.string.error_connection)
                )
            })
    }
}
