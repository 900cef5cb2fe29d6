/*
 * Drives the consent presenter against a recording view and the local server's consents table, on
 * a MainActivity that has reached its landing screen. The view appends a short phrase to `told`
 * for each callback that matters and ignores the rest, so a test can assert the exact order of
 * calls. Each test clears the consents table first and stops Koin afterwards, so no stored consent
 * or container carries into the next test. One test saves without a session; the other signs in,
 * leaves the step by its close-and-confirm path, and checks that the app keeps running.
 */
package o

import android.content.DialogInterface
import android.os.Looper
import android.os.Process
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import session.HostedLogin
import session.ServerState

/**
 * The marketing-consent step (o/ConsentPresenterImpl.java over the app's session, app/AuthManager.kt), behind
 * MainActivity's check: without a session the save is refused and the step says so (a signed-in user's choice is
 * stored in app/RegistrationTest's registration).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class ConsentStepTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, created,
     * started and resumed by setup().
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** What the step's view was told. */
    private val told = mutableListOf<String>()
    /**
     * Seven callbacks write to `told`: the six consent and status callbacks plus hideProgress. The
     * rest are empty because no test asserts on them.
     */
    private val view = object : EdgeJson {
        override fun setGeneralMarketingConsent(granted: Boolean) { told += "general $granted" }
        override fun setPersonalMarketingConsent(granted: Boolean) { told += "personal $granted" }
        override fun showSaving(saving: Boolean) { told += "saving $saving" }
        override fun showError() { told += "error" }
        override fun showBusy() { told += "busy" }
        override fun showLoggedOut() { told += "logged out" }
        override fun setMarketingChecked(isChecked: Boolean) {}
        override fun setPersonalisedOffersChecked(isChecked: Boolean) {}
        override fun restartHost() {}
        override fun openNextScreen() {}
        override fun showAlertDialog() {}
        override fun showProgress() {}
        override fun showProgressOnTop() {}
        override fun showProgressOnTopWithBackground() {}
        override fun showProgressWithBackground() {}
        override fun hideProgress() { told += "progress off" }
        override fun hideKeyboard() {}
        override fun showSimpleDialogWithDismissOnPositiveButton(title: String, message: String, positiveButtonText: String) {}
    }

    @Before
    fun start() {
        // Cleared before waiting for the activity, so neither test sees consent records left by
        // another test in the same server state.
        ServerState.table("idp.consents").clear()
        // Presenter calls need the activity past its start-up, and the landing fragment appearing
        // in the nav container is the signal used for that.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is app.LandingFragment }
    }

    @After
    fun reset() {
        // Stops the container started with the activity, so the next test's activity can start its
        // own.
        stopKoin()
    }

    /**
     * Makes at most 1500 rounds of idling the main looper and sleeping 20 ms, about 30 s in all.
     * On timeout it returns without failing, so the asserts report the failure. The final idle
     * runs anything posted after the condition became true.
     */
    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds a new presenter on each call, wired to the recording view, with its other
     * collaborators constructed here rather than taken from the container.
     */
    private fun presenter() =
        ConsentPresenterImpl(activity, view, CachedConsentChecker(), PollingScheduler(activity), ProductionSchedulerProvider.getInstance())

    /**
     * Returns the one record of the given type stored for the address. It gives null when the
     * address has no list, when no record has that type, or, through singleOrNull, when the type
     * occurs twice.
     */
    private fun record(email: String, type: String): Map<*, *>? =
        (ServerState.table("idp.consents")[email] as List<*>?)?.map { it as Map<*, *> }?.singleOrNull { it["Type__c"] == type }

    @Test
    fun withoutASessionTheSaveIsRefused() {
        // Nothing has signed in during this test, so there is no session to save against.
        presenter().saveConsents(true, true)
        waitFor { "error" in told }

        // The order must be exactly saving shown, then the error, then saving hidden; any extra
        // callback, such as logged out, makes the list comparison fail.
        assertEquals(listOf("saving true", "error", "saving false"), told)
        // Checks the records of every stored address, not just one, so no personal-marketing
        // record may have been written anywhere.
        assertTrue(ServerState.table("idp.consents").values.none { r -> (r as List<*>).any { (it as Map<*, *>)["Type__c"] == "Personal Marketing" } })
    }

    @Test
    fun leavingTheStepWithoutAChoiceLeavesTheAppRunningOnTheScreensAfter() {
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        // Reads the nav container on every call, because the shown fragment changes during the
        // test.
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        activity.showFragment(CommsPreferenceFragment.newInstance(), false, true)
        // The check is against the Event.Consent type nested in EdgeJson rather than against the
        // fragment's own class.
        waitFor { shown() is EdgeJson.Event.Consent }
        // The app bar's close, confirmed: the registration ends without a choice.
        (shown() as CommsPreferenceFragment).showAlertDialog()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shown() !is EdgeJson.Event.Consent }
        // The message carries the shown fragment, so a failure says what replaced the step. A null
        // container also fails, since the app would not be on a later screen.
        assertTrue("shown: ${shown()}", shown() != null && shown() !is EdgeJson.Event.Consent)
        // A later screen goes on the back stack: the app goes on.
        activity.supportFragmentManager.beginTransaction().add(Fragment(), "later").addToBackStack(null).commit()
        // A committed back-stack entry shows that the fragment manager still accepts transactions
        // after the step has ended.
        waitFor { activity.supportFragmentManager.backStackEntryCount == 1 }
        // The process shadow records any kill of the process; neither a kill nor the activity
        // finishing may have happened.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        assertFalse(activity.isFinishing)
    }
}
