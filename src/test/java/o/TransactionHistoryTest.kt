package o

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.HostedLogin
import java.io.File

/**
 * Jane's past purchases (the payments backend's receipts: the data file's and this run's) from the account
 * screen's past purchases row, paged on as the list reaches its end; a row opens its receipt (litres, items), whose
 * share button (enable-export-and-share-transaction-details) shares its picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class TransactionHistoryTest {

    @After
    fun reset() {
        // The screens of this test's activity stay (nothing destroys it): its presenters keep listening to the receipts.
        TransactionCache.instance = null
        stopKoin()
        System.clearProperty("launchdarkly.flags.file")
    }

    private fun waitFor(what: String, step: () -> Unit = {}, done: () -> Boolean) {
        val end = System.nanoTime() + 60_000_000_000L
        while (!done() && System.nanoTime() < end) {
            step()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    /** The screen the sign-in's second showing brings (its splash plays on real time) has come: at most 3 s. */
    private fun settle() = repeat(150) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        Thread.sleep(20)
    }

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    private fun ids() = TransactionCache.instance.transactions.mapNotNull { it?.paydiantReferenceId }

    @Test
    fun theAccountsPastPurchasesPageOnAndARowOpensItsReceiptToShare() {
        val flags = File.createTempFile("flags", ".json").apply {
            writeText("""{"enable-export-and-share-transaction-details": true}"""); deleteOnExit()
        }
        System.setProperty("launchdarkly.flags.file", flags.path)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        settle()
        DeeplinkDestination.ACCOUNT.action(activity, DeeplinkDestination.ACCOUNT.url)
        waitFor("account") { activity.shown() is AccountSetupFragment }
        activity.shown()!!.requireView().findViewById<View>(R.id.past_purchases_container).performClick()
        waitFor("history") { activity.shown() is PastTransactionsScreen }

        // A page is ten; at the list's end the next page loads, until all twelve of the data file's are shown.
        val list = activity.shown()!!.requireView().findViewById<RecyclerView>(R.id.past_purchases_recycler_view)
        waitFor("first page") { ids().size >= 10 }
        waitFor("paged on", { list.scrollToPosition(list.adapter!!.itemCount - 1) }) {
            ids().containsAll((1..12).map { "past-%02d".format(it) })
        }

        // The newest of them (20 litres of Unleaded 91 at Southbank) opens its receipt.
        val row = TransactionCache.instance.transactions.indexOfFirst { it?.paydiantReferenceId == "past-01" }
        waitFor("row shown", { list.scrollToPosition(row) }) { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        waitFor("receipt") { activity.shown() is DefaultReceiptDetailsFragment }
        val receipt = activity.shown()!!.requireView()
        fun text(id: Int) = receipt.findViewById<TextView>(id).text.toString()
        assertEquals("20.00 L", text(R.id.litres_fuelled))
        assertEquals("Unleaded 91", text(R.id.fuel_type))
        assertEquals("Unleaded 91", receipt.findViewById<View>(R.id.order_layout).findViewById<TextView>(R.id.name).text.toString())
        assertEquals("$37.98", text(R.id.total_including_tax))

        receipt.findViewById<View>(R.id.button_share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/png", share.type)
        assertEquals("content://com.bp.mobile.bpme.aus.provider/transactions/", share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().substringBeforeLast('/') + "/")
    }

    @Test
    fun theTransactionHistoryLinkShowsAnEmptyHistoryAsEmpty() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.signIn(activity, "sam.driver@mail.example", "Road-trip-77")
        // The sign-in's own check shows the updated terms screen (Sam's are older) first.
        if (UpdatedTermsCheck.check(activity).blockingGet().any) waitFor("terms") { activity.shown() is UpdatedTermsConditionsFragment }
        settle()
        DeeplinkDestination.TRANSACTION_HISTORY.action(activity, DeeplinkDestination.TRANSACTION_HISTORY.url)
        waitFor("history") { activity.shown() is PastTransactionsScreen }
        val view = activity.shown()!!.requireView()
        waitFor("empty, was ${activity.shown()} ${TransactionCache.instance.transactions}") { view.findViewById<View>(R.id.no_transactions_layout).visibility == View.VISIBLE }
        assertEquals("No purchases yet", view.findViewById<TextView>(R.id.no_transactions_title).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.try_again_text).visibility)
    }
}
