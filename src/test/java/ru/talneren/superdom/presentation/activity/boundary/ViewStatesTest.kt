/*
 * Checks how the generated view-state classes hold commands and hand them to a view. Each test
 * sends commands to a state, attaches a proxy view from view(), and compares the calls that proxy
 * recorded in calls with the expected list. What is replayed at attachView differs by command:
 * some are replayed in full, some keep only their newest call, and some are never queued but still
 * reach a view that is already attached.
 */
package ru.talneren.superdom.presentation.activity.boundary

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.talneren.superdom.presentation.dialog.MySelectDialog
import ru.talneren.superdom.shared.profile.presentation.fragment.view.`ProfileView$$State`
import ru.talneren.superdom.shared.profile.presentation.fragment.view.ProfileView

class ViewStatesTest {
    /**
     * Each proxy call other than hashCode and equals is added here as its name followed by its
     * arguments, e.g. "initMainIntent[chat, 12, 34, {}]". A no-argument call gives "hideSplash[]"
     * because orEmpty turns its null args into an empty list. hashCode and equals are answered by
     * identity because a proxy that returns null for a primitive return type throws.
     */
    private val calls = mutableListOf<String>()

    /** A view that records each call as its name and arguments. */
    private inline fun <reified V> view(): V = Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            else -> null.also { calls += method.name + args.orEmpty().toList() }
        }
    } as V

    @Test
    fun addToEndReplaysEveryCommandInOrderAndAttachedViewGetsCallAtOnce() {
        val state = `WelcomeView$$State`()
        state.hideSplash()
        state.initMainIntent("chat", "12", "34", "{}")
        state.hideSplash()
        // Attaching replays the three queued commands in the order they were sent, including the
        // repeated hideSplash.
        state.attachView(view())
        assertEquals(listOf("hideSplash[]", "initMainIntent[chat, 12, 34, {}]", "hideSplash[]"), calls)

        calls.clear()
        // The view is already attached, so the call reaches it at once and is recorded with its
        // null arguments as null.
        state.goPubliczone("data", "chat", null, null)
        assertEquals(listOf("goPubliczone[data, chat, null, null]"), calls)
    }

    @Test
    fun selectPlaceReplaysRepeatedCommands() {
        val state = `SelectPlaceView$$State`()
        state.showNoPlaces()
        state.setVisibleButtonRegistration(true)
        state.showNoPlaces()
        state.setVisibleButtonRegistration(false)
        state.attachView(view())
        assertEquals(
            listOf("showNoPlaces[]", "setVisibleButtonRegistration[true]", "showNoPlaces[]", "setVisibleButtonRegistration[false]"),
            calls
        )
    }

    @Test
    fun addToEndSingleReplaysOnlyTheNewestOfEachKind() {
        val state = `SearchSavedEditorView$$State`()
        state.successSave("a")
        state.showProgress()
        state.successSave("b")
        state.showProgress()
        state.attachView(view())
        // successSave("b") drops the queued successSave("a") and goes to the end, after the first
        // showProgress. Both showProgress calls stay, so only successSave keeps just its newest
        // call.
        assertEquals(listOf("showProgress[]", "successSave[b]", "showProgress[]"), calls)
    }

    @Test
    fun skipIsNeverReplayedButReachesAnAttachedView() {
        val state = `ProfileView$$State`()
        state.openCamera()
        state.hideSex()
        state.showAvatarDialog(arrayListOf("camera"), object : MySelectDialog.OnItemSelectedListener {})
        state.attachView(view<ProfileView>())
        // openCamera and showAvatarDialog were not queued, so only hideSex is replayed.
        assertEquals(listOf("hideSex[]"), calls)

        // With the view attached, a command that is not queued still reaches it directly.
        state.openCamera()
        assertEquals(listOf("hideSex[]", "openCamera[]"), calls)
    }
}
