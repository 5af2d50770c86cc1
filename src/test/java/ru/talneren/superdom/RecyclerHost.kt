package ru.talneren.superdom

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A RecyclerView on screen that drives adapter, laid out once the main looper idles. */
fun hostInRecycler(adapter: RecyclerView.Adapter<*>): RecyclerView {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val recycler = RecyclerView(activity)
    recycler.layoutManager = LinearLayoutManager(activity)
    recycler.adapter = adapter
    // Taller than the screen, so that every item is laid out.
    activity.setContentView(recycler, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5000))
    shadowOf(Looper.getMainLooper()).idle()
    return recycler
}
