package o

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.forgerock.android.auth.FRUser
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
import org.robolectric.shadows.ShadowDialog
import session.HostedLogin
import session.ServerState
import java.net.HttpURLConnection
import java.net.URL

/**
 * The add-payment chooser and PayPal: the payment methods' other add button opens the chooser; its PayPal row
 * asks the payments server for a Braintree client token and starts PayPal's vault flow (Braintree's SDK, the local
 * server's gateway). The test plays the browser: it opens the approval page the SDK sent it to and hands the page's
 * redirect back to the app, as the browser's return does. The nonce goes to the payments server and PayPal is listed;
 * a user PayPal sends back (no PayPal account to approve with) sees the chooser's error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowLDToastsCache::class],
    instrumentedPackages = ["app.", "o.", "com.bp.mobile.bpme.commonlibrary.api.model."])
class PayPalLinkTest {
    private lateinit var activity: MainActivity

    private fun openChooser(email: String, password: String) {
        ServerState.table("payments.wallets").clear()
        CrashReporter.getInstance().clear()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // What the manifest's startup provider does on a device: WorkManager (Braintree's analytics) is set up.
        AppInitializer.getInstance(activity).initializeComponent(WorkManagerInitializer::class.java)
        HostedLogin.online(activity)
        HostedLogin.exchange(activity, email, password)
        waitFor { shown() is DefaultHomeScreenFragment }
        DeeplinkDestination.PAYMENT_METHODS.action(activity, DeeplinkDestination.PAYMENT_METHODS.url)
        waitFor { shown() is CardEntryScreen }
        (shown() as CardEntryScreen).navigateBack()
        waitFor { shown() is PaymentMethodScreen }
        shown().requireView().findViewById<android.view.View>(R.id.secondary_action_container).performClick()
        waitFor { shown() is AddPaymentChooserFragment }
    }

    /** PayPal from the chooser, up to the browser's return; the vault activity's result goes back to the chooser. */
    private fun linkPayPal() {
        shown().requireView().findViewById<android.view.View>(R.id.paypal_action_container).performClick()
        var request: Intent? = null
        waitFor {
            shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == PayPalVaultActivity::class.java.name }
                ?.also { request = it } != null
        }
        val vault = Robolectric.buildActivity(PayPalVaultActivity::class.java, request).setup()
        var browser: Intent? = null
        waitFor { shadowOf(vault.get()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { browser = it } != null }
        // The browser opens PayPal's page; the page sends it on to the app's return URL.
        val page = URL(browser!!.data.toString()).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        val back = page.getHeaderField("Location")
        vault.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(back))).pause().resume()
        waitFor { vault.get().isFinishing }
        val result = shadowOf(vault.get())
        shadowOf(activity).receiveResult(request, result.resultCode, result.resultIntent)
    }

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        FRUser.saveToken(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 500) {
            idle()
            Thread.sleep(10)
        }
    }

    private fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)!!

    @Test
    fun payPalLinkedIsListed() {
        openChooser("jane.citizen@mail.example", "Fuel-up-2024")
        linkPayPal()
        waitFor { shown() is PaymentMethodScreen }
        val wallet = ServerState.table("payments.wallets")["jane.citizen@mail.example"] as List<*>
        assertTrue(wallet.toString(), wallet.any { it.toString().contains("jane.citizen@paypal.example") })
        val list = shown().requireView().findViewById<RecyclerView>(R.id.my_recycler_view)
        waitFor { list.adapter!!.itemCount == 4 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until 4).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.credit_card_text_view).text.toString()
        }
        assertTrue(rows.toString(), rows.any { it.startsWith("PayPal") })
    }

    @Test
    fun payPalSentBackShowsTheError() {
        openChooser("sam.driver@mail.example", "Road-trip-77")
        linkPayPal()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Oops, sorry we could not link your PayPal account, please try again later.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(shown() is AddPaymentChooserFragment)
    }
}
