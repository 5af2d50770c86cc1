/*
 * Provides the app-wide dependencies: the context, the Cicerone router and navigator holder, and
 * FeedbackApi. Router and holder are unscoped, but both come from the one Cicerone this module
 * holds, so every injection gets the same pair and router commands reach the navigator
 * MainActivity installs.
 */
package ru.talneren.superdom.core.di

import android.content.Context
import android.net.Uri
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.talneren.superdom.R
import ru.talneren.superdom.construction.feedback.data.api.FeedbackApi

@Module
class AppModule(private val context: Context) {

    private val cicerone = Cicerone.create()

    @Provides
    fun context(): Context = context

    @Provides
    fun router(): Router = cicerone.router

    @Provides
    fun navigatorHolder(): NavigatorHolder = cicerone.getNavigatorHolder()

    /**
     * The backend's address is the string setting backend_url.
     */
    @Provides
    @Singleton
    fun feedbackApi(): FeedbackApi {
        val gson = GsonBuilder()
            .registerTypeAdapter(Uri::class.java, JsonDeserializer { json, _, _ -> Uri.parse(json.asString) })
            .create()
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.backend_url))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(FeedbackApi::class.java)
    }
}
