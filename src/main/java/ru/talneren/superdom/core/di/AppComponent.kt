/*
 * Dagger component over AppModule whose inject overloads fill the @Inject fields of MainActivity
 * and the three feedback presenters; as a @Singleton component it builds FeedbackApi once and
 * reuses it for every injection.
 */
package ru.talneren.superdom.core.di

import dagger.Component
import javax.inject.Singleton
import ru.talneren.superdom.construction.feedback.presentation.presenter.AppealDetailsPresenter
import ru.talneren.superdom.construction.feedback.presentation.presenter.AppealsPresenter
import ru.talneren.superdom.construction.feedback.presentation.presenter.CreatingAppealPresenter
import ru.talneren.superdom.presentation.activity.MainActivity

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun inject(activity: MainActivity)

    fun inject(presenter: AppealsPresenter)

    fun inject(presenter: AppealDetailsPresenter)

    fun inject(presenter: CreatingAppealPresenter)
}
