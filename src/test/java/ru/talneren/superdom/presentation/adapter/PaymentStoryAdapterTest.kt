/*
 * Binds PaymentStoryAdapter rows inside a RecyclerView under Robolectric and reads back their
 * views. The default time zone is switched to UTC before each test and restored after it, so the
 * expected clock times hold on any machine. Payments are built by payment() and invoice(). The
 * tests cover day headers, icons, invoice rows, time, sum and clicks, the night-mode logo filter,
 * and rows rebound to other payments after the data changes.
 */
package ru.talneren.superdom.presentation.adapter

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.talneren.superdom.R
import ru.talneren.superdom.data.http.items.PaymentStoryItem
import ru.talneren.superdom.hostInRecycler

@RunWith(RobolectricTestRunner::class)
class PaymentStoryAdapterTest {
    private val zone = TimeZone.getDefault()

    @Before
    fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    // 15 November 2023 9:05 and 21:30, then 16 November 2023 8:00 and 8:10 (UTC).
    private val applePay = payment("1700039100", 3, "", "Apple Pay", "1500", invoice("Heating", "1000"), invoice("Water", "500"))
    /**
     * Payments differ by method id and icon; only cash has a text icon, "₽".
     */
    private val googlePay = payment("1700083800", 5, "", "Google Pay", "700", invoice("Lift", "700"))
    private val autopayment = payment("1700121600", 4, "", "Autopayment", "300")
    private val cash = payment("1700122200", 1, "₽", "Cash", "250")

    @Test
    fun rowsShowDayChangesIconsInvoicesTimeAndSum() {
        val adapter = PaymentStoryAdapter(arrayListOf(applePay, googlePay, autopayment, cash))
        val clicked = mutableListOf<PaymentStoryItem>()
        adapter.setOnRecyclerViewItemClickListener { clicked += it }
        val rows = hostInRecycler(adapter).let { recycler -> (0..3).map { recycler.getChildAt(it) } }

        // A date header shows only when a row's day differs from the row above. Rows 0 and 2 start
        // 15 and 16 November, and rows 1 and 3 share their day.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.datetime).visibility })
        assertEquals("15 November 2023", rows[0].text(R.id.datetime))
        assertEquals("16 November 2023", rows[2].text(R.id.datetime))

        assertEquals(R.drawable.ic_apple_pay_logo, rows[0].imageOf(R.id.paymentTypeIcon))
        assertEquals(R.drawable.ic_google_pay, rows[1].imageOf(R.id.paymentTypeIcon))
        // Only the autopayment row gets the autopayment clock icon; the others get ic_time.
        assertEquals(listOf(R.mipmap.ic_time, R.mipmap.ic_time, R.drawable.ic_autopayment, R.mipmap.ic_time), rows.map { it.imageOf(R.id.timeIcon) })
        // Cash shows its "₽" text icon, so its image icon is made invisible.
        assertEquals(View.INVISIBLE, rows[3].findViewById<View>(R.id.paymentTypeIcon).visibility)
        assertEquals("₽", rows[3].text(R.id.paymentTypeTextIcon))
        // Outside night mode the Apple Pay logo has no colour filter.
        assertNull(rows[0].findViewById<ImageView>(R.id.paymentTypeIcon).colorFilter)

        val invoices = rows[0].findViewById<LinearLayout>(R.id.lay)
        // One child row in the layout per invoice item, in order.
        assertEquals(2, invoices.childCount)
        assertEquals("Water", invoices.getChildAt(1).text(R.id.title))
        assertEquals("500", invoices.getChildAt(1).text(R.id.cost))

        // Clock times come from the seconds in createdAt, with no leading zero on the hour. For
        // example, 1700039100 is 32700 seconds after midnight of 15 November, which is 9:05.
        assertEquals(listOf("9:05", "21:30", "8:00", "8:10"), rows.map { it.text(R.id.time) })
        // The sum is the cost, a space, then the currency.
        assertEquals("1500 RUB", rows[0].text(R.id.sumPay))
        assertEquals("Apple Pay", rows[0].text(R.id.paymentType))

        // Clicks are taken on the card view and pass the row's own payment.
        rows[1].findViewById<View>(R.id.card).performClick()
        assertEquals(listOf(googlePay), clicked)
    }

    @Test
    @Config(qualifiers = "night")
    fun applePayLogoIsInvertedInNightMode() {
        val row = hostInRecycler(PaymentStoryAdapter(arrayListOf(applePay))).getChildAt(0)
        assertNotNull(row.findViewById<ImageView>(R.id.paymentTypeIcon).colorFilter)
    }

    @Test
    @Config(qualifiers = "night")
    fun reboundRowsShowOnlyTheirOwnPayment() {
        val payments = arrayListOf(applePay, googlePay, autopayment, cash)
        val recycler = hostInRecycler(PaymentStoryAdapter(payments))
        // Reversed, so that each row's holder is bound again to another payment.
        payments.reverse()
        // Row 0 first held applePay, with two invoice rows and a filtered logo, and now gets cash.
        // Its expected 0 invoices, null drawable and no filter show that binding clears what the
        // earlier payment left.
        recycler.adapter!!.notifyDataSetChanged()
        // Lets the layout that notifyDataSetChanged requested run on the main looper, so the rows
        // are rebound before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Invoice rows, image icon, its colour filter, its visibility, text icon, its visibility.
        assertEquals(listOf(
            listOf(0, null, false, View.INVISIBLE, "₽", View.VISIBLE),
            listOf(0, null, false, View.VISIBLE, "", View.VISIBLE),
            listOf(1, R.drawable.ic_google_pay, false, View.VISIBLE, "", View.INVISIBLE),
            listOf(2, R.drawable.ic_apple_pay_logo, true, View.VISIBLE, "", View.INVISIBLE),
        ), (0..3).map { recycler.getChildAt(it).payment() })
    }

    /**
     * Gives null for the icon's resource when the image view holds no drawable.
     */
    private fun View.payment() = findViewById<ImageView>(R.id.paymentTypeIcon).let { icon ->
        listOf(findViewById<LinearLayout>(R.id.lay).childCount, icon.drawable?.let { shadowOf(it).createdFromResId },
            icon.colorFilter != null, icon.visibility, text(R.id.paymentTypeTextIcon), findViewById<View>(R.id.paymentTypeTextIcon).visibility)
    }

    private fun invoice(title: String, cost: String) = PaymentStoryItem.InvoiceItem().also {
        it.title = title
        it.cost = cost
    }

    /**
     * Every payment built here is in RUB; createdAt is the time in epoch seconds, as a string.
     */
    private fun payment(createdAt: String, methodId: Int, icon: String, method: String, cost: String, vararg invoices: PaymentStoryItem.InvoiceItem) =
        PaymentStoryItem().also {
            it.createdAt = createdAt
            it.paymentMethodId = methodId
            it.paymentMethodIcon = icon
            it.paymentMethodText = method
            it.cost = cost
            it.currency = "RUB"
            it.invoiceItems = arrayListOf(*invoices)
        }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads the resource id that Robolectric recorded for the drawable, so icons compare as
     * resource ids.
     */
    private fun View.imageOf(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId
}
