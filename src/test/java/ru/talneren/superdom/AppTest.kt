/*
 * Starts an AppealsBackend before each test, after pointing RxJava's io scheduler at trampoline,
 * then stops the backend and resets RxJava after the test. Tests launch MainActivity with startApp
 * and act with click and openAppeal, each of which idles the main looper. They read the screen
 * with view, text, texts, top and analytics.
 */
package ru.talneren.superdom

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AppealsBackend
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.nio.file.Path
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ru.talneren.superdom.presentation.activity.MainActivity

/**
 * Runs the app from its launcher activity against the stubs/ backend, on the port of backend_url.
 * Requests run on the test's thread; their answers arrive when the main looper idles.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private var backend: AppealsBackend? = null
    protected lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Replaced before anything subscribes on io; the reset in tearDown restores the default
        // for the next test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        startBackend()
    }

    @After
    fun tearDown() {
        stopBackend()
        RxJavaPlugins.reset()
    }

    /**
     * Tests that need other data stop the default backend, then call this with their own seed
     * file.
     */
    protected fun startBackend(seed: Path = Paths.get("stubs/appeals.json")) {
        val port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.backend_url)).port
        backend = AppealsBackend(port, seed)
    }

    protected fun stopBackend() {
        // Nulling the field makes a second call do nothing, such as tearDown after a test's own
        // stopBackend.
        backend?.stop()
        backend = null
    }

    protected fun startApp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /**
     * Runs the queued main-looper tasks; that is when backend answers and the follow-up work of
     * clicks take effect.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun <T : View> view(id: Int): T = activity.findViewById(id)

    protected fun text(id: Int) = view<TextView>(id).text.toString()

    protected fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    protected fun top() = activity.supportFragmentManager.findFragmentById(R.id.container)

    protected fun assertDialerOpenedOn(number: String) {
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:$number", dial.action to dial.dataString)
    }

    protected fun analytics(): List<String> = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    /**
     * getChildAt counts the rows laid out, so position matches the adapter position only while the
     * list is unscrolled.
     */
    protected fun appeal(position: Int): View = view<RecyclerView>(R.id.appeals).getChildAt(position)

    protected fun openAppeal(position: Int) {
        appeal(position).performClick()
        idle()
    }

    /** The texts of the visible text views under root, in screen order. */
    protected fun texts(root: View = activity.window.decorView): List<String> = when {
        // A hidden view contributes nothing, either for itself or for anything under it; empty
        // texts are dropped.
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotEmpty() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
