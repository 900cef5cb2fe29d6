package o

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import app.TransitionType
import com.bp.mobile.bpme.aus.R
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * J30/J6: the pump-unlocked screen binds the transaction service (o/PaymentBinderService, the library's
 * TransactionBackgroundService), which polls the transaction's events; behind MainActivity's integrity block
 * (ShadowMainActivity). Robolectric binds no service itself: the test hands the bind the service's own binder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class], instrumentedPackages = ["app.", "o."])
class PumpUnlockTest {

    @After
    fun reset() {
        stopKoin()
        TransactionSession.clear()
    }

    @Test
    fun eventsThatCannotBeReadEndTheUnlockWithTheCodesError() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        // The splash plays first and then shows the landing page in its place: the pay-for-fuel screens come after.
        val landed = System.currentTimeMillis() + 10_000
        while (shown() !is app.LandingFragment && System.currentTimeMillis() < landed) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val network = activity.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        val service = Robolectric.setupService(PaymentBinderService::class.java)
        shadowOf(activity.application).setComponentNameAndServiceForBindService(
            ComponentName(activity, PaymentBinderService::class.java), service.onBind(Intent()))
        TransactionSession.setTransactionId("no-such-transaction")
        TransactionSession.pumpNumber = "4"

        if (NavigationHolder.instance == null) NavigationHolder.instance = NavigationHolder()
        NavigationHolder.instance!!.navigator.openFragment(PumpUnlockedFragment.newInstance(), true, false, TransitionType.NONE)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = shown() as DefaultPumpUnlockedFragment
        assertEquals("Pump 4 unlocked.", screen.requireView().findViewById<TextView>(R.id.unlock_pump_number_label).text.toString())
        assertTrue(screen.basePresenter.isBound)

        // The service retries the read (MAX_RETRIES) and then hands the failure on: the presenter stops and says so.
        val deadline = System.currentTimeMillis() + 20_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Error", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(screen.basePresenter.isBound)
        assertTrue(screen.basePresenter.isFinished)
    }
}
