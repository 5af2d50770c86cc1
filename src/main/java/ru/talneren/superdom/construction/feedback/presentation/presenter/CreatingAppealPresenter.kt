/*
 * Drives the new-appeal form: it shows the titles of the themes it was built with, sends the
 * chosen theme's id and the text through CreatingAppealInteractor, and on success sends a result
 * and exits. Injection from the application component runs in init before the listener is set,
 * since interactor and router are lateinit.
 */
package ru.talneren.superdom.construction.feedback.presentation.presenter

import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import ru.talneren.superdom.construction.feedback.domain.interactor.CreatingAppealInteractor
import ru.talneren.superdom.construction.feedback.domain.interactor.listener.CreatingAppealListener
import ru.talneren.superdom.construction.feedback.domain.model.SuccessMessageModel
import ru.talneren.superdom.construction.feedback.domain.model.ThemesModel
import ru.talneren.superdom.construction.feedback.presentation.fragment.view.CreatingAppealView
import ru.talneren.superdom.core.MyApplication
import ru.talneren.superdom.presentation.presenter.base.BasePresenter

class CreatingAppealPresenter(
    private val themes: ThemesModel
) : BasePresenter<CreatingAppealView>() {

    @Inject
    lateinit var interactor: CreatingAppealInteractor

    @Inject
    lateinit var router: Router

    init {
        MyApplication.getAppComponent().inject(this)
        interactor.setListener(object : CreatingAppealListener() {
            override fun appealCreatedSuccess(message: SuccessMessageModel) {
                // AppealsPresenter reloads the list on this key.
                router.sendResult("update_list_appeals", true)
                router.exit()
            }

            override fun onLoadingError(title: String?, message: String?) {
                // The form stays, so a refused appeal can be corrected and sent again.
                viewState.setErrorMessage(title, message)
            }
        })
    }

    override fun loadData(withProgress: Boolean) {
        // Nothing is fetched, so withProgress has no effect and the content shows at once.
        viewState.showThemes(themes.items.map { it.title })
        viewState.showContent()
    }

    fun sendAppeal(themePosition: Int, text: String) {
        // Positions follow the titles shown in loadData, e.g. position 1 of [Heating, Lift] sends
        // Lift's id.
        interactor.createAppeal(themes.items[themePosition].id, text)
    }
}
