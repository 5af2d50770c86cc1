/*
 * Checks the appeal details page reached from the list on the stub backend. It covers an answered
 * appeal, whose question is folded in an accordion while the answer is open, and an unanswered
 * one, whose question is open beside a cancel button. It also covers cancelling, opening a photo
 * in the slider, the phone icon and system back.
 */
package ru.talneren.superdom.construction.feedback

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talneren.superdom.AppTest
import ru.talneren.superdom.R
import ru.talneren.superdom.construction.feedback.presentation.fragment.AppealDetailsFragment
import ru.talneren.superdom.construction.feedback.presentation.fragment.AppealsFragment
import ru.talneren.superdom.presentation.widget.design_system.attachments_block.AttachmentsBlock
import ru.talneren.superdom.shared.photoslider.presentation.PhotoSliderFragment

class AppealDetailsTest : AppTest() {

    @Test
    fun answeredAppealShowsQuestionInAccordionAndAnswerOpen() {
        startApp()
        openAppeal(0)
        assertEquals("Water supply", text(R.id.header))
        assertEquals("Answered", text(R.id.status))
        assertEquals(Color.parseColor("#2E7D32"), view<TextView>(R.id.status).currentTextColor)
        assertEquals("12 November 2026", text(R.id.date))
        assertTrue(view<View>(R.id.phone).isShown)
        assertFalse(view<View>(R.id.cancel).isShown)
        // Content shown and progress hidden together mean the details have finished loading.
        assertTrue(view<View>(R.id.content).isShown)
        assertFalse(view<View>(R.id.progress).isShown)

        assertTrue(view<View>(R.id.accordion).isShown)
        assertFalse(view<View>(R.id.accordionBody).isShown)
        click(R.id.accordionHeader)
        assertEquals("Water leaks from the riser in the bathroom.", text(R.id.accordionText))
        // Three children but one text: of the question's three attachments only the file is a text
        // view, while the two photos are images.
        assertEquals("inspection-act.txt", texts(view(R.id.accordionFiles)).single())
        assertEquals(3, view<AttachmentsBlock>(R.id.accordionFiles).childCount)
        click(R.id.accordionHeader)
        assertFalse(view<View>(R.id.accordionBody).isShown)

        assertEquals("The riser was sealed on 14 November. Please check the meter.", text(R.id.openText))
        assertEquals(1, view<AttachmentsBlock>(R.id.openFiles).childCount)
    }

    @Test
    fun appealWithoutAnswerShowsQuestionOpenAndCancelButton() {
        startApp()
        openAppeal(1)
        assertFalse(view<View>(R.id.accordion).isShown)
        assertEquals("The radiator in the bedroom stays cold.", text(R.id.openText))
        assertEquals("Cancel appeal", text(R.id.cancel))
        assertTrue(view<View>(R.id.cancel).isShown)
    }

    @Test
    fun cancelReloadsDetailsAndListWithNewStatus() {
        startApp()
        openAppeal(1)
        // Cancelling reloads the details, so the new status shows on the same page; back then
        // finds the list reloaded as well.
        click(R.id.cancel)
        assertEquals("Cancelled", text(R.id.status))
        assertFalse(view<View>(R.id.cancel).isShown)

        click(R.id.back)
        assertTrue(top() is AppealsFragment)
        // Row 1 is the cancelled appeal, and its texts are theme, date and status in screen order.
        assertEquals(listOf("Heating", "2 December 2026", "Cancelled"), texts(appeal(1)))
    }

    @Test
    fun photoOpensSliderAtItsPlaceAmongPhotosOnly() {
        startApp()
        openAppeal(0)
        click(R.id.accordionHeader)
        // [file, leak, meter]: meter is photo 2 of 2.
        view<AttachmentsBlock>(R.id.accordionFiles).getChildAt(2).performClick()
        idle()
        assertTrue(top() is PhotoSliderFragment)
        assertEquals("2 / 2", text(R.id.counter))
    }

    @Test
    fun photoThatIsNotAmongThePhotosOpensTheFirst() {
        startApp()
        openAppeal(0)
        val details = top() as AppealDetailsFragment
        // A uri absent from the attachments reaches the slider as a photo not among them, which
        // the slider opens at its first page.
        details.presenter.openPhoto(Uri.parse("http://localhost/none.png"), view<AttachmentsBlock>(R.id.accordionFiles).items)
        idle()
        assertEquals("1 / 2", text(R.id.counter))
    }

    @Test
    fun phoneIconReportsCallWithThemeAndOpensDialer() {
        startApp()
        openAppeal(0)
        click(R.id.phone)
        // This event names the appeal's theme as ThemeTitle, unlike the event from the list's
        // phone icon.
        assertEquals("MORE_FEEDBACK_CREATED_REQUEST_CALL {ThemeTitle=Water supply}", analytics().last())
        assertDialerOpenedOn("+78001000000")
    }

    @Test
    fun systemBackReturnsToList() {
        startApp()
        openAppeal(0)
        // Goes through the dispatcher rather than the back view, so the page's system-back
        // handling is what runs; the activity must stay open.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(top() is AppealsFragment)
        assertFalse(activity.isFinishing)
    }
}
