/*
 * Checks the appeals list page against the stub backend. It covers the rows and phone icon,
 * opening an appeal, creating one and refusing empty text. It also covers the phone call, back
 * with its result, an empty list and a failed load. Analytics expectations are matched against the
 * last event logged after each action.
 */
package ru.talneren.superdom.construction.feedback

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mikepenz.fastadapter.FastAdapter
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talneren.superdom.AppTest
import ru.talneren.superdom.R
import ru.talneren.superdom.construction.feedback.presentation.adapter.viewholder.AppealPreviewViewHolder
import ru.talneren.superdom.construction.feedback.presentation.fragment.AppealDetailsFragment
import ru.talneren.superdom.construction.feedback.presentation.fragment.AppealsFragment
import ru.talneren.superdom.construction.feedback.presentation.fragment.CreatingAppealFragment

class AppealsListTest : AppTest() {

    @Test
    fun listShowsAppealsAndPhoneIcon() {
        startApp()
        // The stub seed holds three appeals, and all three rows are laid out.
        assertEquals(3, view<RecyclerView>(R.id.appeals).childCount)
        assertFalse(view<View>(R.id.placeholder).isShown)
        assertTrue(view<View>(R.id.phone).isShown)
        assertFalse(view<View>(R.id.progress).isShown)
    }

    @Test
    fun openingAppealReportsItsThemeAndShowsItsDetails() {
        startApp()
        openAppeal(1)
        assertEquals("MORE_FEEDBACK_CREATED_REQUEST {ThemeTitle=Heating}", analytics().last())
        // The details fragment receives the appeal's id under the argument key id; row 1 has id 2
        // in the seed.
        assertEquals("2", (top() as AppealDetailsFragment).requireArguments().getString("id"))
        assertEquals("Heating", text(R.id.header))
    }

    @Test
    fun createdAppealJoinsTheReloadedList() {
        startApp()
        click(R.id.create)
        assertEquals("MORE_FEEDBACK_CREATE_REQUEST {}", analytics().last())
        assertTrue(top() is CreatingAppealFragment)
        val themes = view<Spinner>(R.id.themes)
        // The spinner offers three themes; selecting index 2 gives Yard and parking as the created
        // appeal's theme.
        assertEquals(3, themes.adapter.count)

        themes.setSelection(2)
        view<EditText>(R.id.text).setText("The barrier at the gate is broken.")
        click(R.id.send)
        assertTrue(top() is AppealsFragment)
        @Suppress("UNCHECKED_CAST")
        val appeals = view<RecyclerView>(R.id.appeals).adapter as FastAdapter<AppealPreviewViewHolder>
        assertEquals(4, appeals.itemCount)
        // The new appeal is appended last, at index 3, and starts with the status In progress.
        val created = appeals.getItem(3)!!.data
        assertEquals("Yard and parking" to "In progress", created.themeTitle to created.statusTitle)
    }

    @Test
    fun emptyAppealTextIsRefusedWithTitleAndMessage() {
        startApp()
        click(R.id.create)
        click(R.id.send)
        // Sending is refused without leaving the page, and the send button stays visible for
        // another try.
        assertTrue(top() is CreatingAppealFragment)
        assertEquals("Appeal not sent", text(R.id.errorTitle))
        assertEquals("Write the text of the appeal.", text(R.id.errorMessage))
        assertTrue(view<View>(R.id.send).isShown)
    }

    @Test
    fun phoneIconReportsCallAndOpensDialer() {
        startApp()
        click(R.id.phone)
        assertEquals("MORE_FEEDBACK_CALL {}", analytics().last())
        assertDialerOpenedOn("+78001000000")
    }

    @Test
    fun backSendsUpdateResultAndExits() {
        startApp()
        var result: Any? = null
        // The result arrives through the router as true under keyUpdateAppeals, and back then
        // finishes the activity, since the list is its start screen.
        activity.router.setResultListener("keyUpdateAppeals") { result = it }
        click(R.id.back)
        assertEquals(true, result)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noAppealsShowsPlaceholderInsteadOfList() {
        // The default backend is stopped first, so that a second one can start on the same port
        // with the empty seed.
        stopBackend()
        startBackend(emptySeed())
        startApp()
        assertEquals("You have no appeals yet. Write to us and we will answer here.", text(R.id.placeholder))
        assertTrue(view<View>(R.id.placeholder).isShown)
        assertFalse(view<View>(R.id.appeals).isShown)
    }

    @Test
    fun loadFailureShowsTitleAndMessageAndCreateOpensNothing() {
        stopBackend()
        // No backend runs, so the load fails; the create button then leaves the list in place.
        startApp()
        assertEquals("No connection", text(R.id.errorTitle))
        assertEquals("The server could not be reached. Try again later.", text(R.id.errorMessage))
        assertTrue(view<View>(R.id.error).isShown)

        click(R.id.create)
        assertTrue(top() is AppealsFragment)
    }

    private fun emptySeed(): Path {
        // Copies the stub seed into a temp file with its appeals array emptied, keeping every
        // other field.
        val seed = Gson().fromJson(Files.readString(Paths.get("stubs/appeals.json")), JsonObject::class.java)
        seed.add("appeals", JsonArray())
        return Files.createTempFile("appeals", ".json").also { Files.writeString(it, seed.toString()) }
    }
}
