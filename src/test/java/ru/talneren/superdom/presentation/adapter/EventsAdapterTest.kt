/*
 * Builds EventsAdapter cards inside a RecyclerView made by hostInRecycler under Robolectric and
 * reads the laid-out children. The first test checks what each item type puts on its card and that
 * card clicks reach the listener in click order. The second test checks the range that addItems
 * reports to a registered data observer. All four items share one timestamp, so every card shows
 * the same date.
 */
package ru.talneren.superdom.presentation.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.talneren.superdom.R
import ru.talneren.superdom.data.http.model.response.item.NewsfeedItem
import ru.talneren.superdom.hostInRecycler

@RunWith(RobolectricTestRunner::class)
class EventsAdapterTest {
    // Noon UTC, the same day in any time zone of the machine.
    private val promotion = NewsfeedItem("promotion", "Promotion", "Autumn sale", null, "http://localhost:1/sale.png", 1700049600)
    /**
     * The news item has an empty image string, so its image card is expected to be hidden.
     */
    private val news = NewsfeedItem("news", "News", "Lift repair", "The lift is back.", "", 1700049600)
    private val callback = NewsfeedItem("customer-callback", "Callback", "We called you", "About the meter.", "http://localhost:1/call.png", 1700049600)
    /**
     * "poll" is a type the adapter has no case for.
     */
    private val poll = NewsfeedItem("poll", "Poll", "Pick a colour", "For the hall.", null, 1700049600)

    @Test
    fun cardsAreBoundByTypeAndClicksReachListener() {
        val adapter = EventsAdapter(arrayListOf(promotion, news, callback, poll))
        val clicked = mutableListOf<NewsfeedItem>()
        adapter.setOnRecyclerViewClickListener { clicked += it }
        val recycler = hostInRecycler(adapter)

        // Destructuring the first four children needs all four cards to be laid out in the
        // recycler.
        val (promotionCard, newsCard, callbackCard, pollCard) = (0..3).map { recycler.getChildAt(it) }
        // The promotion card's layout has no description view at all, so the lookup gives null.
        assertNull(promotionCard.findViewById(R.id.descriptionText))
        // The type title shows the item's type name in upper case.
        assertEquals("PROMOTION", promotionCard.text(R.id.typeTitle))
        assertEquals("Autumn sale", promotionCard.text(R.id.titleText))
        assertEquals("15 November 2023", promotionCard.text(R.id.dateText))

        assertEquals("NEWS", newsCard.text(R.id.typeTitle))
        assertEquals("The lift is back.", newsCard.text(R.id.descriptionText))
        assertEquals(View.GONE, newsCard.findViewById<View>(R.id.imageCard).visibility)
        assertEquals("About the meter.", callbackCard.text(R.id.descriptionText))
        assertEquals(View.VISIBLE, callbackCard.findViewById<View>(R.id.imageCard).visibility)
        // A type name the adapter doesn't know gets the news card.
        assertEquals("For the hall.", pollCard.text(R.id.descriptionText))

        newsCard.performClick()
        promotionCard.performClick()
        // The listener receives the clicked card's item, in click order.
        assertEquals(listOf(news, promotion), clicked)
    }

    @Test
    fun addItemsNotifiesTheInsertedRange() {
        val adapter = EventsAdapter(ArrayList(List(10) { news }))
        var inserted: Pair<Int, Int>? = null
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted = positionStart to itemCount
            }
        })
        adapter.addItems(ArrayList(List(5) { promotion }))
        // The five new items are reported as inserted at position 10, the old size, with a count
        // of 5, and the count grows to 15.
        assertEquals(10 to 5, inserted)
        assertEquals(15, adapter.itemCount)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
