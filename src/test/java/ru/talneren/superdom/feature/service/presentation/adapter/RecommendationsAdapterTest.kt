/*
 * Tests RecommendationsAdapter, a paging adapter over ServiceUiModel items, together with
 * ServiceMarketPlaceItemDecorator. Each test hosts the adapter in an on-screen RecyclerView,
 * submits a list and waits until the adapter's snapshot equals it. The listeners only append to
 * services and categories, so those lists record every click in order.
 */
package ru.talneren.superdom.feature.service.presentation.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.talneren.superdom.R
import ru.talneren.superdom.hostInRecycler
import ru.talneren.superdom.shared.service.presentation.adapter.viewholder.HeaderServiceItem
import ru.talneren.superdom.shared.service.presentation.adapter.viewholder.ServiceBlockSliderItem
import ru.talneren.superdom.shared.service.presentation.adapter.viewholder.ServiceItem
import ru.talneren.superdom.shared.service.presentation.model.ServiceUiModel

@RunWith(RobolectricTestRunner::class)
class RecommendationsAdapterTest {
    private val cleaning = ServiceUiModel.ServiceModel("7", "Cleaning")
    private val plumber = ServiceUiModel.ServiceModel("8", "Plumber")
    /**
     * A header, a lone service and a one-service slider, so that each holder type appears once.
     */
    private val items = listOf(
        ServiceUiModel.ServiceHeader("For you"),
        cleaning,
        ServiceUiModel.ServiceSliderModel("repair", "Repair", listOf(plumber)),
    )
    private val services = mutableListOf<ServiceUiModel.ServiceModel>()
    private val categories = mutableListOf<String>()

    private fun recycler(shown: List<ServiceUiModel> = items): RecyclerView =
        hostInRecycler(RecommendationsAdapter({ services += it }, { categories += it })).also { show(it, shown) }

    /** Paging diffs a list off the main thread, so the main looper idles until the list is there. */
    private fun show(recycler: RecyclerView, shown: List<ServiceUiModel>) {
        val adapter = recycler.adapter as RecommendationsAdapter
        adapter.submitData((recycler.context as AppCompatActivity).lifecycle, PagingData.from(shown))
        // The loop stops when the snapshot matches or after five seconds; a timeout raises nothing
        // here, so a missing list fails later in the asserts.
        val deadline = System.currentTimeMillis() + 5000
        do shadowOf(Looper.getMainLooper()).idle() while (adapter.snapshot().items != shown && System.currentTimeMillis() < deadline)
    }

    @Test
    fun itemsGetTheirHoldersAndClicksReachListeners() {
        val recycler = recycler()
        val holders = (0..2).map { recycler.findViewHolderForAdapterPosition(it)!! }
        assertTrue(holders[0] is HeaderServiceItem)
        assertEquals("For you", (holders[0].itemView as TextView).text)
        assertTrue(holders[1] is ServiceItem)
        assertTrue(holders[2] is ServiceBlockSliderItem)

        holders[1].itemView.performClick()
        val slider = holders[2].itemView
        // The slider's first card is plumber, and its click must reach the service listener; the
        // slider's title reaches the category listener with the id repair.
        slider.findViewById<RecyclerView>(R.id.services).getChildAt(0).performClick()
        slider.findViewById<View>(R.id.title).performClick()
        assertEquals(listOf(cleaning, plumber), services)
        assertEquals(listOf("repair"), categories)
    }

    @Test
    fun decoratorOffsetsFollowViewType() {
        val recycler = recycler()
        val offsets = (0..2).map { offsetsOf(recycler, recycler.getChildAt(it)) }
        // In dp as top, left, right and bottom, headers get 8, 8, 8, 4, while services and sliders
        // get 12, 8, 8, 12.
        assertEquals(listOf(dp(8, 8, 8, 4), dp(12, 8, 8, 12), dp(12, 8, 8, 12)), offsets)

        // An adapter whose only view type is 5 shows that the decorator zeroes all offsets for a
        // type it does not handle.
        recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1
            override fun getItemViewType(position: Int) = 5
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Rect(), offsetsOf(recycler, recycler.getChildAt(0)))
    }

    @Test
    fun decoratorKeepsOffsetsWhenItemsLeave() {
        val popular = ServiceUiModel.ServiceHeader("Popular")
        // Six items at first and three after the second show, so each remaining item's offsets
        // must follow its new type, not its old position.
        val recycler = recycler(items + listOf(popular, ServiceUiModel.ServiceSliderModel("garden", "Garden", listOf(cleaning)), plumber))
        // Added here so that real layout applies it; the other test calls getItemOffsets directly.
        recycler.addItemDecoration(ServiceMarketPlaceItemDecorator())
        show(recycler, listOf(cleaning, popular, plumber))

        val layout = recycler.layoutManager!!
        // Offsets are read back from the layout manager after layout, for cleaning, popular and
        // plumber in that order.
        val offsets = (0..2).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }.map {
            Rect(layout.getLeftDecorationWidth(it), layout.getTopDecorationHeight(it), layout.getRightDecorationWidth(it), layout.getBottomDecorationHeight(it))
        }
        assertEquals(listOf(dp(12, 8, 8, 12), dp(8, 8, 8, 4), dp(12, 8, 8, 12)), offsets)
    }

    private fun offsetsOf(recycler: RecyclerView, child: View) =
        Rect(1, 1, 1, 1).also { ServiceMarketPlaceItemDecorator().getItemOffsets(it, child, recycler, RecyclerView.State()) }

    /** Top, left, right and bottom in dp, as the decorator's comments give them. */
    private fun dp(top: Int, left: Int, right: Int, bottom: Int): Rect {
        // Pixels are dp times density, truncated; at density 2, 12 dp gives 24 px.
        val density = Resources.getSystem().displayMetrics.density
        return Rect((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
    }
}
