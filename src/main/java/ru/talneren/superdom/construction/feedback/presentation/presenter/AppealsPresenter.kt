/*
 * Backs the screen that lists appeals. `loadData` requests the list, and the listener caches the
 * themes and either shows a placeholder or builds a fresh FastAdapter recycler. Tapping an item
 * logs analytics and opens its details. Both that path and appeal creation first register a result
 * listener under "update_list_appeals", so a `true` result from the next screen reloads the list.
 * Leaving the screen sends `true` under "keyUpdateAppeals" before exiting.
 */
package ru.talneren.superdom.construction.feedback.presentation.presenter

import com.github.terrakok.cicerone.ResultListener
import com.github.terrakok.cicerone.Router
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import javax.inject.Inject
import ru.talneren.superdom.construction.feedback.FeedbackScreens
import ru.talneren.superdom.construction.feedback.domain.interactor.AppealsInteractor
import ru.talneren.superdom.construction.feedback.domain.interactor.listener.AppealsListener
import ru.talneren.superdom.construction.feedback.domain.model.AppealPreviewModel
import ru.talneren.superdom.construction.feedback.domain.model.FeedbackModel
import ru.talneren.superdom.construction.feedback.domain.model.ThemesModel
import ru.talneren.superdom.construction.feedback.presentation.adapter.viewholder.AppealPreviewViewHolder
import ru.talneren.superdom.construction.feedback.presentation.fragment.view.AppealsView
import ru.talneren.superdom.core.MyApplication
import ru.talneren.superdom.core.tools.analytics.Analytics
import ru.talneren.superdom.core.tools.analytics.model.Event
import ru.talneren.superdom.data.db.boundary.ResourceManager
import ru.talneren.superdom.domain.entity.AnalyticsEvent
import ru.talneren.superdom.presentation.presenter.base.BasePresenter

class AppealsPresenter : BasePresenter<AppealsView>() {

    companion object {
        private const val THEME_TITLE_ANALYTIC_KEY = "ThemeTitle"
    }

    /**
     * Null until the first successful load; until then `openCreatingAppealFragment` does not
     * navigate.
     */
    private var themes: ThemesModel? = null

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var interactor: AppealsInteractor

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var analytics: Analytics

    init {
        MyApplication.getAppComponent().inject(this)
        initListener()
    }

    /**
     * Passes `withProgress` through to the base implementation, then requests the list.
     */
    override fun loadData(withProgress: Boolean) {
        super.loadData(withProgress)
        interactor.getListAppeals()
    }

    private fun initListener() {
        interactor.setListener(object : AppealsListener() {
            override fun appealsLoadedSuccess(data: FeedbackModel) {
                // Themes are cached before filling so the create-appeal screen can be opened with
                // them later.
                themes = data.themes
                fillScreen(data)
            }

            override fun onLoadingError(title: String?, message: String?) {
                // Errors go to the view's own error message instead of a shared error display.
                viewState.setErrorMessage(title, message)
            }
        })
    }

    private fun fillScreen(data: FeedbackModel) {
        initPlaceholder(data)
        parsePhoneNumber(data.phoneNumber)
    }

    private fun parsePhoneNumber(phoneNumber: String?) {
        if (phoneNumber != null) {
            viewState.showPhoneIcon(phoneNumber)
        }
    }

    private fun initPlaceholder(data: FeedbackModel) {
        if (data.items.isEmpty()) {
            viewState.showPlaceholder(data.placeholder)
        } else {
            initAdapter(data.items)
            viewState.showContent()
        }
    }

    /**
     * Each successful load builds a new `ItemAdapter` and `FastAdapter` and hands them to the
     * view. A reload therefore replaces the recycler adapter, and the diff is applied into an
     * empty adapter.
     */
    private fun initAdapter(data: List<AppealPreviewModel>) {
        val adapter = ItemAdapter<AppealPreviewViewHolder>()
        val recyclerAdapter = FastAdapter.with(adapter)
        viewState.initRecycler(recyclerAdapter)

        FastAdapterDiffUtil.set(adapter, data.map { AppealPreviewViewHolder(it) })

        // Returning false reports the click as not consumed to FastAdapter.
        recyclerAdapter.onClickListener = { _, _, appealItem, _ ->
            sendEventCreatedRequest(appealItem.data.themeTitle)
            openAppealDetails(appealItem.data.id)
            false
        }
    }

    private fun openAppealDetails(id: String) {
        // Registered before navigating so the details screen's result after a deletion reaches
        // this presenter. Cicerone keeps one listener per key, so each registration replaces the
        // previous one.
        router.setResultListener("update_list_appeals", object : ResultListener {
            override fun onResult(data: Any) {
                // The sender is expected to post a Boolean. Only `true` triggers a reload.
                if (data as Boolean) {
                    loadData()
                }
            }
        })
        router.navigateTo(FeedbackScreens.AppealDetailsScreen(id))
    }

    fun sendMoreFeedbackCallEvent() {
        reportAnalytic(AnalyticsEvent.MORE_FEEDBACK_CALL)
    }

    fun sendMoreFeedbackCreateRequestEvent() {
        reportAnalytic(AnalyticsEvent.MORE_FEEDBACK_CREATE_REQUEST)
    }

    private fun sendEventCreatedRequest(themeTitle: String) {
        reportAnalytic(
            AnalyticsEvent.MORE_FEEDBACK_CREATED_REQUEST,
            mutableMapOf(THEME_TITLE_ANALYTIC_KEY to themeTitle)
        )
    }

    fun reportAnalytic(enum: AnalyticsEvent, params: Map<String, Any>? = null) {
        analytics.sendEvent(Event(enum, params = params))
    }

    /**
     * The result is sent before `exit` so a listener on the previous screen receives it.
     */
    fun onBackButtonClick() {
        router.sendResult("keyUpdateAppeals", true)
        router.exit()
    }

    /**
     * The listener is registered even when `themes` is still null and no navigation follows.
     */
    fun openCreatingAppealFragment() {
        router.setResultListener("update_list_appeals", object : ResultListener {
            override fun onResult(data: Any) {
                if (data as Boolean) {
                    loadData()
                }
            }
        })
        themes?.let { router.navigateTo(FeedbackScreens.CreatingAppealScreen(it)) }
    }
}
