package o

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import app.TransitionType
import app.UnlockingPumpFragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.transactions.FuelAccessDetail
import com.bp.mobile.bpme.mbasslibrary.model.transactions.MobileFuelTransactionRequest
import com.bp.mobile.bpme.mbasslibrary.model.transactions.SelectedPaymentInstruments
import com.bp.mobile.bpme.mbasslibrary.model.transactions.TenderType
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.HostedLogin
import session.ServerState

/**
 * The unlocking-pump and pump-unlocked screens bind the transaction service (o/PaymentBinderService, the
 * library's TransactionBackgroundService), which polls the transaction's events at the payments server; behind
 * MainActivity's integrity block (ShadowMainActivity) and, once fuelling ends, the presenter's (ShadowPumpUnlockPresenter).
 * Robolectric binds no service itself: the test hands the bind the service's own binder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowPumpUnlockPresenter::class], instrumentedPackages = ["app.", "o."])
class PumpUnlockTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    private fun waitFor(seconds: Int, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The splash, then the landing page (the pay-for-fuel screens come after it); the service bound as the platform would. */
    private fun start() {
        waitFor(10) { shown() is app.LandingFragment }
        HostedLogin.online(activity)
        val service = Robolectric.setupService(PaymentBinderService::class.java)
        shadowOf(activity.application).setComponentNameAndServiceForBindService(
            ComponentName(activity, PaymentBinderService::class.java), service.onBind(Intent()))
    }

    private fun open(screen: androidx.fragment.app.Fragment) {
        if (NavigationHolder.instance == null) NavigationHolder.instance = NavigationHolder()
        NavigationHolder.instance!!.navigator.openFragment(screen, true, false, TransitionType.NONE)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun reset() {
        stopKoin()
        TransactionSession.clear()
    }

    @Test
    fun eventsThatCannotBeReadEndTheUnlockWithTheCodesError() {
        start()
        TransactionSession.setTransactionId("no-such-transaction")
        TransactionSession.pumpNumber = "4"

        open(PumpUnlockedFragment.newInstance())
        val screen = shown() as DefaultPumpUnlockedFragment
        assertEquals("Pump 4 unlocked.", screen.requireView().findViewById<TextView>(R.id.unlock_pump_number_label).text.toString())
        assertTrue(screen.basePresenter.isBound)

        // The server refuses the read; the service retries (MAX_RETRIES) and then hands it on: the presenter stops and says so.
        waitFor(20) { ShadowDialog.getLatestDialog() != null }
        assertEquals("Error", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(screen.basePresenter.isBound)
        assertTrue(screen.basePresenter.isFinished)
    }

    @Test
    fun theUnlockedScreenOpensOnceForAnUnlockThatCameWhileAway() {
        start()
        TransactionSession.setTransactionId("no-such-transaction")
        TransactionSession.pumpNumber = "4"
        open(UnlockingPumpFragment.newInstance())
        val screen = shown() as UnlockingPumpFragment<*>
        val fragments = activity.supportFragmentManager
        // The screen paused and resumed, as when the app goes to the background and comes back.
        val awayAndBack = {
            fragments.beginTransaction().setMaxLifecycle(screen, androidx.lifecycle.Lifecycle.State.STARTED).commitNow()
            fragments.beginTransaction().setMaxLifecycle(screen, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The pump unlocked while the screen was away: back in front, the unlocked screen opens.
        screen.showPumpUnlockedOnResume()
        awayAndBack()
        val unlocked = shown()
        assertTrue("unlocked screen, was $unlocked", unlocked is DefaultPumpUnlockedFragment)

        // Away and back once more: that unlock is not acted on again (no second unlocked screen).
        awayAndBack()
        assertTrue("same unlocked screen, was ${shown()}", shown() === unlocked)

        // The service's watch of the transaction ends (the server knows no such transaction), then both screens
        // are left, so no read is on its way when they go and nothing shows later.
        waitFor(20) { ShadowDialog.getLatestDialog() != null }
        fragments.popBackStackImmediate()
        fragments.popBackStackImmediate()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
