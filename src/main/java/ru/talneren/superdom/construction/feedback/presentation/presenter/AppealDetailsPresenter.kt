/*
 * Drives the detail screen for one appeal. After `loadData` asks the interactor for the appeal by
 * `id`, the listener registered in `init` receives the model and pushes header, status, date, an
 * optional phone icon, an optional cancel button and the question/answer materials to the view.
 * `cancelAppeal` deletes through the same interactor. On success the details are reloaded and
 * `true` is sent under "update_list_appeals", which `AppealsPresenter` listens for to refresh its
 * list. `themeTitle` is kept from the last loaded model so later analytics events can carry it.
 */
package ru.talneren.superdom.construction.feedback.presentation.presenter

import android.net.Uri
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import ru.talneren.superdom.construction.feedback.domain.interactor.AppealDetailsInteractor
import ru.talneren.superdom.construction.feedback.domain.interactor.listener.AppealDetailsListener
import ru.talneren.superdom.construction.feedback.domain.model.AppealDetailsModel
import ru.talneren.superdom.construction.feedback.domain.model.AppealMaterialsModel
import ru.talneren.superdom.construction.feedback.domain.model.ButtonModel
import ru.talneren.superdom.construction.feedback.domain.model.SuccessMessageModel
import ru.talneren.superdom.construction.feedback.presentation.fragment.view.AppealDetailsView
import ru.talneren.superdom.core.MyApplication
import ru.talneren.superdom.core.tools.analytics.Analytics
import ru.talneren.superdom.core.tools.analytics.model.Event
import ru.talneren.superdom.data.db.boundary.ResourceManager
import ru.talneren.superdom.domain.entity.AnalyticsEvent
import ru.talneren.superdom.presentation.presenter.base.BasePresenter
import ru.talneren.superdom.presentation.widget.design_system.attachments_block.AttachmentsBlock
import ru.talneren.superdom.presentation.widget.design_system.attachments_block.common.AttachmentsItem
import ru.talneren.superdom.shared.photoslider.presentation.PhotoSliderScreen
import ru.talneren.superdom.shared.photoslider.presentation.model.SliderMedialModel

/**
 * With a null `id`, both `loadData` and `cancelAppeal` do nothing.
 */
class AppealDetailsPresenter(
    private val id: String?
) : BasePresenter<AppealDetailsView>() {

    companion object {
        private const val THEME_TITLE_ANALYTIC_KEY = "ThemeTitle"
    }

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var interactor: AppealDetailsInteractor

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var analytics: Analytics

    /**
     * Stays empty until details load, so a phone-icon click before then reports an empty
     * ThemeTitle.
     */
    private var themeTitle = ""

    init {
        // Injection must run before `initListener`, because the listener is attached to the
        // lateinit `interactor`.
        MyApplication.getAppComponent().inject(this)
        initListener()
    }

    override fun loadData() {
        super.loadData()
        id?.let { interactor.getAppealDetail(it) }
    }

    fun cancelAppeal() {
        id?.let { interactor.deleteAppeal(it) }
    }

    private fun initListener() {
        interactor.setListener(object : AppealDetailsListener() {
            override fun appealDetailsLoadedSuccess(data: AppealDetailsModel) {
                fillScreen(data)
            }

            // Reloads so the screen shows the appeal's state after deletion, then notifies the
            // list screen through the router result key.
            override fun appealDeleteSuccess(message: SuccessMessageModel) {
                loadData()
                router.sendResult("update_list_appeals", true)
            }

            override fun onLoadingError(title: String?, message: String?) {
                showError(title, message)
            }
        })
    }

    private fun fillScreen(data: AppealDetailsModel) {
        themeTitle = data.themeTitle
        parsePhoneNumber(data.phoneNumber)
        viewState.setHeader(data.themeTitle)
        viewState.setStatus(data.statusTitle, data.statusColor)
        viewState.setAppealDate(data.date)

        showCancelButton(data.deleteButton)
        fillAppealMaterials(data.question, data.answer)

        viewState.showContent()
    }

    /**
     * With a null number the phone icon is left untouched rather than hidden.
     */
    private fun parsePhoneNumber(phoneNumber: String?) {
        if (phoneNumber != null) {
            viewState.showPhoneIcon(phoneNumber)
        }
    }

    /**
     * A null button means the appeal cannot be cancelled, so the cancel button is never
     * initialised.
     */
    private fun showCancelButton(button: ButtonModel?) {
        if (button != null) {
            viewState.initCancelButton(button.title)
        }
    }

    /**
     * With an answer, the question goes into the collapsible accordion and the answer is shown
     * openly. Without one, the accordion is hidden and the question takes the open area. The
     * attachment listener is set in both cases.
     */
    private fun fillAppealMaterials(question: AppealMaterialsModel, answer: AppealMaterialsModel?) {
        if (answer != null) {
            fillWithAnswer(question, answer)
        } else {
            fillWithoutAnswer(question)
        }
        viewState.setAttachmentBlockListener()
    }

    private fun fillWithAnswer(question: AppealMaterialsModel, answer: AppealMaterialsModel) {
        viewState.setAccordionVisibility(true)
        fillAccordionContent(question)
        fillNoAccordionContent(answer)
    }

    private fun fillWithoutAnswer(question: AppealMaterialsModel) {
        viewState.setAccordionVisibility(false)
        fillNoAccordionContent(question)
    }

    /**
     * A null text or an empty file list leaves that part of the view unfilled.
     */
    private fun fillAccordionContent(content: AppealMaterialsModel) {
        content.text?.let { viewState.fillAccordionText(it) }
        if (content.files.isNotEmpty()) {
            viewState.fillAccordionFiles(content.files)
        }
    }

    private fun fillNoAccordionContent(content: AppealMaterialsModel) {
        content.text?.let { viewState.fillNoAccordionText(it) }
        if (content.files.isNotEmpty()) {
            viewState.fillNoAccordionFiles(content.files)
        }
    }

    /**
     * Sends the theme of the currently loaded appeal as the "ThemeTitle" parameter.
     */
    fun sendEventOnPhoneButtonIconClick() {
        reportAnalytic(
            AnalyticsEvent.MORE_FEEDBACK_CREATED_REQUEST_CALL,
            mutableMapOf(THEME_TITLE_ANALYTIC_KEY to themeTitle)
        )
    }

    fun reportAnalytic(enum: AnalyticsEvent, params: Map<String, Any>? = null) {
        analytics.sendEvent(Event(enum, params = params))
    }

    /**
     * The slider receives only photo attachments, so the position is the index among photos rather
     * than among all items. For example, with [file, photoA, photoB], clicking photoB gives
     * photosUris [A, B] and position 1. URIs are compared as strings, and a clicked URI not found
     * among them gives -1.
     */
    fun openPhoto(clickedUri: Uri, items: List<AttachmentsItem>) {
        val photosUris = items
            .filter { it.itemType == AttachmentsBlock.AttachmentItemType.PHOTO }
            .map { it.uri.toString() }
        val position = photosUris.indexOf(clickedUri.toString())
        val model = SliderMedialModel(position, ArrayList(photosUris))
        router.navigateTo(PhotoSliderScreen.photoSliderScreen(model))
    }

    fun goBack() {
        router.exit()
    }
}
