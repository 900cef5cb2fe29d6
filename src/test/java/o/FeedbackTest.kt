/*
 * Each test signs in, then either reaches a past purchase's receipt through the account screen and
 * its history list, or opens the feedback form directly through the feedback manager. Tests act
 * through clicks, synthetic touches on the rating bar and the activity controller's life-cycle
 * calls, and read what the local server kept in its feedback table. One test holds the receipt's
 * rating lookup on a TestScheduler and releases it only after the receipt has gone, then checks
 * that no crash reached this thread. Reset nulls the transaction, rating and reference caches,
 * undoes scheduler hooks and stops Koin, so those singletons start empty in the next test.
 */
package o

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import session.HostedLogin
import session.ServerState

/**
 * A purchase's receipt carries the feedback library's rating section; a low rating, once the receipt pauses,
 * brings the "do it better" prompt, whose "give feedback" opens the feedback form; the form's rating and text reach the
 * feedback service (the local server keeps them for the account) and the thank-you dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowDevicePayload::class],
    instrumentedPackages = ["app.", "o."])
class FeedbackTest {

    @After
    fun reset() {
        // These caches are static instances; nulling them keeps one test's loaded transactions and
        // ratings out of the next.
        TransactionCache.instance = null
        RatingStore.instance = null
        ReferenceCache.instance = null
        RxJavaPlugins.reset()
        stopKoin()
    }

    /**
     * Makes up to 500 rounds; each runs `step`, idles the main looper and sleeps 10 ms. It then
     * asserts `done` with `what` as the message, so a timeout fails the test rather than passing
     * silently.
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

    private fun settle() = repeat(150) {
        // Each of the 150 rounds advances the looper's clock by 16 ms and sleeps 20 ms of real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        Thread.sleep(20)
    }

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    /**
     * Returns the controller rather than the activity, so a test can pause, stop, restart and
     * resume it.
     */
    private fun signedIn(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        HostedLogin.signIn(controller.get(), "jane.citizen@mail.example", "Fuel-up-2024")
        settle()
        return controller
    }

    private fun tap(bar: SimpleRatingBar, stars: Int) {
        // Aims at the centre of the chosen star. For 2 stars on a 500-pixel bar, x is 500 × 1.5 /
        // 5 = 150, inside the second fifth. Only an ACTION_UP is sent, at a fixed y of 1.
        val x = bar.width * (stars - 0.5f) / 5
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1f, 0))
    }

    /** The account's past purchases, from the account screen; the row of purchase past-01 in view. */
    private fun pastPurchaseRow(activity: MainActivity): View {
        // Opens the account screen through its deep-link action.
        DeeplinkDestination.ACCOUNT.action(activity, DeeplinkDestination.ACCOUNT.url)
        waitFor("account") { activity.shown() is AccountSetupFragment }
        activity.shown()!!.requireView().findViewById<View>(R.id.past_purchases_container).performClick()
        waitFor("history") { activity.shown() is PastTransactionsScreen }
        val list = activity.shown()!!.requireView().findViewById<RecyclerView>(R.id.past_purchases_recycler_view)
        // Waits until the transaction cache holds past-01, because the history list is filled from
        // that cache.
        waitFor("first page") { TransactionCache.instance.transactions.any { it?.paydiantReferenceId == "past-01" } }
        // Takes the row index from the item's position in the cache, which the adapter positions
        // are expected to follow.
        val row = TransactionCache.instance.transactions.indexOfFirst { it?.paydiantReferenceId == "past-01" }
        // Scrolls on each round until a view holder exists, because rows off screen have none.
        waitFor("row shown", { list.scrollToPosition(row) }) { list.findViewHolderForAdapterPosition(row) != null }
        return list.findViewHolderForAdapterPosition(row)!!.itemView
    }

    @Test
    fun aLowRatingOnAReceiptLeadsToTheFeedbackFormWhoseFeedbackReachesTheServer() {
        val controller = signedIn()
        val activity = controller.get()
        pastPurchaseRow(activity).performClick()
        waitFor("receipt") { activity.shown() is DefaultReceiptDetailsFragment }

        // The receipt's rating card: unrated (no feedback stored for it yet), two stars picked.
        val receipt = activity.shown()!!.requireView()
        assertEquals(View.VISIBLE, receipt.findViewById<View>(R.id.rating_card).visibility)
        val bar = receipt.findViewById<View>(R.id.rating_view).findViewById<SimpleRatingBar>(R.id.rating_bar)
        // This text appears once the lookup has answered with no stored rating.
        waitFor("rating looked up") { receipt.findViewById<TextView>(R.id.rating_bar_text).text == "Rate this transaction" }
        tap(bar, 2)
        // Pausing and resuming the activity is what brings up the prompt after a low rating.
        controller.pause()
        controller.resume()
        waitFor("do it better") { activity.supportFragmentManager.findFragmentByTag(ConversationPayload.TAG) != null }
        val prompt = activity.supportFragmentManager.findFragmentByTag(ConversationPayload.TAG) as ConversationPayload
        prompt.dialog!!.findViewById<View>(R.id.give_feedback_button).performClick()
        waitFor("form") { activity.shown() is DevicePayload }

        val form = activity.shown()!!.requireView()
        // Submit is already enabled, so the two stars from the receipt carried over into the form.
        assertTrue(form.findViewById<Button>(R.id.submit_button).isEnabled)
        form.findViewById<TextView>(R.id.feedback_text_input).text = "The pump was slow"
        form.findViewById<View>(R.id.submit_button).performClick()
        waitFor("thank you") { activity.supportFragmentManager.findFragmentByTag(FeedbackDialogFragment.TAG) != null }

        @Suppress("UNCHECKED_CAST")
        val sent = ServerState.table("feedback")["jane.citizen@mail.example"] as List<Map<String, Any?>>
        // The last entry for the account is the one just sent; its fields map holds the form's
        // values as strings.
        val fields = sent.last()["fields"] as Map<String, Any?>
        assertEquals("2", fields["Rating"])
        assertEquals("The pump was slow", fields["Feedback"])
        // The test never touches the contact choice, so "Yes" is the form's default.
        assertEquals("Yes", fields["ContactMe"])
        assertEquals("AUS", fields["Country"])

        // The rating section's lookup (the service's XML recipient answer) now finds the rating sent.
        var stored: Int? = null
        // Errors are dropped here; if the value never reaches 2, the wait below fails instead.
        FeedbackFeatures.get().fetchRating(activity, "jane.citizen@mail.example", "past-01").subscribe({ stored = it }, {})
        waitFor("stored rating") { stored == 2 }
    }

    @Test
    fun aRatingAnswerAfterTheReceiptHasGoneLeavesItBe() {
        val activity = signedIn().get()
        // The app's crash handler would end the test JVM: a recording one stands in for the handler it hands crashes on
        // to (as in CrashHandlerTest), keeping this thread's crashes only.
        waitFor("crash handler") { Thread.getDefaultUncaughtExceptionHandler() is CrashHandler }
        // The handler keeps only crashes thrown on the test thread.
        val crashes = mutableListOf<Throwable>()
        val testThread = Thread.currentThread()
        (Thread.getDefaultUncaughtExceptionHandler() as CrashHandler).defaultHandler =
            Thread.UncaughtExceptionHandler { t, e -> if (t === testThread) crashes.add(e) }
        val row = pastPurchaseRow(activity)

        // The receipt's rating lookup waits on the io scheduler until the user has gone back to the list.
        val io = TestScheduler()
        // Installed only after the row is found, so the history list loads normally and only the
        // receipt's lookup is held.
        RxJavaPlugins.setIoSchedulerHandler { io }
        row.performClick()
        waitFor("receipt") { activity.shown() is DefaultReceiptDetailsFragment }
        // Leaves the receipt while its lookup is still queued on `io`.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("back to the list") { activity.shown() is PastTransactionsScreen }
        // Reset before triggerActions so later work uses the default schedulers, while the held
        // actions still run on `io`.
        RxJavaPlugins.reset()
        io.triggerActions()
        // This log line shows that the late answer was handled.
        waitFor("rating answer") { ShadowLog.getLogsForTag("RatingAnalytics").any { it.msg == "rating load finished" } }
        // An empty list shows that the answer arriving after the receipt had gone did not crash
        // this thread.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun feedbackSentAfterAVisitElsewhereStillGetsTheThankYou() {
        val controller = signedIn()
        val activity = controller.get()
        // Opens the form for the account with a starting rating of 4 and no receipt.
        AppComponents.getInstance().feedbackManager.openFeedbackScreen("jane.citizen@mail.example", 4f, null)
        waitFor("form") { activity.shown() is DevicePayload }

        // The user leaves the app for a moment (its state is saved) and comes back to the same form.
        controller.pause().stop().saveInstanceState(Bundle()).restart().resume()
        // The form is read from the container again after the restart.
        val form = activity.shown()!!.requireView()
        form.findViewById<TextView>(R.id.feedback_text_input).text = "Quick and easy"
        form.findViewById<View>(R.id.submit_button).performClick()
        waitFor("thank you") { activity.supportFragmentManager.findFragmentByTag(FeedbackDialogFragment.TAG) != null }
    }

    @Test
    fun aFormWithoutARatingCannotBeSent() {
        val activity = signedIn().get()
        // A rating of 0 leaves no star selected.
        AppComponents.getInstance().feedbackManager.openFeedbackScreen("jane.citizen@mail.example", 0f, null)
        waitFor("form") { activity.shown() is DevicePayload }
        val form = activity.shown()!!.requireView()
        form.findViewById<TextView>(R.id.feedback_text_input).text = "No stars"
        // Text alone does not enable submit.
        assertFalse(form.findViewById<Button>(R.id.submit_button).isEnabled)

        // Picks four stars through the touch helper on the form's own rating bar.
        tap(form.findViewById(R.id.rating_bar), 4)
        assertTrue(form.findViewById<Button>(R.id.submit_button).isEnabled)
    }
}
