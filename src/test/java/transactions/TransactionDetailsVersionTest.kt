/*
 * Robolectric tests of the transaction details built by view generators. The first test writes a
 * flag file that turns enable-receipt-details off and signs in through the hosted login. It then
 * opens the history by deeplink, waits for the first page to reach TransactionCache, clicks the
 * row showing $37.98 and reads every text under the details container. The second test drives
 * ViewGeneratorManager directly with a stub screen callback. Both tests share process-wide state
 * (the cache singleton, Koin and a system property), which reset clears after each test.
 */
package transactions

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.enums.GeneratorLabel
import io.reactivex.subjects.PublishSubject
import o.DeeplinkDestination
import o.PastTransactionsScreen
import o.ShadowRatingDialogFragment
import o.TransactionCache
import o.TransactionSummaryRenderer
import o.ViewGenerator
import o.transactions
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
 * The generated details version: with enable-receipt-details off, a history row opens the transaction's details
 * (the views ViewGeneratorManager's generators make for it: the summary with the fuel line and the total).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class TransactionDetailsVersionTest {

    @After
    fun reset() {
        // The cache is a static singleton, so leaving it set would hand this test's transactions
        // to the next test.
        TransactionCache.instance = null
        // Koin's context is global to the JVM, so it is stopped here rather than carried into the
        // next test's activity setup.
        stopKoin()
        // Without this, the next test would read this test's flag file.
        System.clearProperty("launchdarkly.flags.file")
    }

    /**
     * Each round runs step, then the main looper, then sleeps 10 ms, for at most 500 rounds. The
     * final assertTrue makes a timeout fail with what as its message.
     */
    private fun waitFor(what: String, step: () -> Unit = {}, done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 500) {
            step()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    /**
     * Depth-first walk that collects each TextView's text in child order, while other leaf views
     * add nothing. The order matters to the Total check at the end.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun withReceiptDetailsOffAHistoryRowOpensTheGeneratedDetails() {
        // The file is deleted on JVM exit. The property set next points the flag reader at it, and
        // reset clears that property.
        val flags = File.createTempFile("flags", ".json").apply { writeText("""{"enable-receipt-details": false}"""); deleteOnExit() }
        System.setProperty("launchdarkly.flags.file", flags.path)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        // 150 rounds of 16 ms looper time plus 20 ms real sleep let the work queued after sign-in
        // settle before the deeplink.
        repeat(150) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); Thread.sleep(20) }
        DeeplinkDestination.TRANSACTION_HISTORY.action(activity, DeeplinkDestination.TRANSACTION_HISTORY.url)
        waitFor("history") { activity.shown() is PastTransactionsScreen }
        val list = activity.shown()!!.requireView().findViewById<RecyclerView>(R.id.past_purchases_recycler_view)
        // Waits until the cached transactions include reference past-01, which the details check
        // below expects to see.
        waitFor("first page") { TransactionCache.instance.transactions.any { it?.paydiantReferenceId == "past-01" } }

        // The newest (20 litres of Unleaded 91 for $37.98) opens its details.
        fun newest() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "$37.98" in texts(it) }
        // Scrolling to position 0 each round keeps the newest row laid out, since newest() looks
        // only at attached children.
        waitFor("row shown", { list.scrollToPosition(0) }) { newest() != null }
        newest()!!.performClick()
        waitFor("details") { activity.shown() is TransactionDetailsHostFragment }
        val shown = texts(activity.shown()!!.requireView().findViewById(R.id.dynamic_content_container))
        assertTrue(shown.toString(), shown.containsAll(listOf("Unleaded 91", "Pump 1", "Qty 20.0", "$37.98", "Total", "past-01")))
        // This relies on the order from texts: the text right after the "Total" label must be the
        // amount, e.g. [..., "Total", "$37.98"].
        assertEquals("$37.98", shown[shown.indexOf("Total") + 1])
    }

    @Test
    fun aGeneratorThatCannotReadItsDataIsDoneWithoutAView() {
        // A purchase's reference id alone (no receipt): the summary has nothing to show, and the screen is not kept waiting.
        val manager = o.ViewGeneratorManager()
        // read must return true for the summary generator, or the test stops here.
        assertTrue(manager.read(ViewGenerator(TransactionSummaryRenderer())))
        val screen = object : ScreenCallbacks {
            override fun getGenerationLabel() = GeneratorLabel.TRANSACTION_SUMMARY
            override fun subscribeToOnPause() = PublishSubject.create<FragmentManager>()
            override fun onErrorThrown(errorMessage: String) = Unit
        }
        // With only "past-01" as its data, the summary makes no view, so createViews must return
        // an empty set.
        assertEquals(emptySet<Any>(), manager.createViews(screen, "past-01", Fragment()))
    }
}
