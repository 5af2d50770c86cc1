/*
 * Launches the app on the stub backend and checks the exact visible texts of the appeals list in
 * screen order. It then saves a natively rendered picture of the window.
 */
package ru.talneren.superdom.construction.feedback

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import ru.talneren.superdom.AppTest
import ru.talneren.superdom.construction.feedback.presentation.fragment.AppealsFragment

/**
 * The start command: launches the app, prints the texts on screen and writes
 * target/screenshots/appeals.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    @Test
    fun startShowsAppealsListFromBackend() {
        startApp()
        val texts = texts()
        println(texts.joinToString("\n"))
        assertTrue(top() is AppealsFragment)
        assertEquals(
            listOf("Back", "Appeals", "Call",
                "Water supply", "12 November 2026", "Answered",
                "Heating", "2 December 2026", "In progress",
                "Yard and parking", "20 October 2026", "Cancelled",
                "New appeal"),
            texts
        )

        val root = activity.window.decorView
        // NATIVE graphics mode makes draw fill real pixels; the bitmap takes the size of the
        // laid-out decor view.
        val screenshot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screenshot))
        // mkdirs creates the folder on the first run and does nothing if it already exists.
        File("target/screenshots").mkdirs()
        // PNG is lossless, so the quality value of 100 is ignored.
        File("target/screenshots/appeals.png").outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
