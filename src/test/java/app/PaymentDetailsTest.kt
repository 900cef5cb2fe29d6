package app

import android.os.Looper
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import o.ShadowRatingDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.HostedLogin
import session.ServerState
import java.util.LinkedHashMap

/**
 * J29: Jane (signed in by the app's own sign-in) pays for the purchase the amount step left in PayForFuelSession with
 * her card: the presenter runs 3-D Secure (the server's 3DS token, Cardinal's session and challenge, the server's
 * pre-authorisation and its check of Cardinal's JWT) and creates the fuel transaction at the server; a card the
 * issuer declines ends in the screen's alert. The screen (app/PaymentDetailsFragment.kt) joins with its next step
 * (J31's PaymentProcessingFragment); here a screen of the test's own takes the presenter's requests as it does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class PaymentDetailsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Test only: what the payment details fragment does with the presenter's requests that these paths make. */
    class Screen(private val presenter: PaymentDetailsPresenter) : Fragment(), PaymentDetailsView {
        val alerts = ArrayList<String>()
        var nextShown = false
        override fun startPayment() = presenter.startPayment(PayForFuelSession.getFuelAmount(), PayForFuelSession.getPaymentOption())
        override fun showNextScreen() { nextShown = true }
        override fun showAlert(title: String, message: String, success: Int) { alerts.add(title) }
        override fun showFuelDetails(location: String, pumpNumber: String, amountText: String, amountSuffix: String) {}
        override fun showSelectedAmount(amount: String) {}
        override fun showPaymentImage(imageResId: Int) {}
        override fun showReceiptInformation() {}
        override fun setVehicleInformationVisibility(visibility: Int) {}
        override fun showVehicleInformation(map: LinkedHashMap<String, String>) {}
        override fun requestSignedPayload() {}
        override fun showDialogFragment(fragment: Fragment, cancelable: Boolean, hint: FragmentAnimation) {}
        override fun closeDialogAndShowNextScreen() {}
        override fun closeDialog() {}
        override fun showNoInternetDialog() {}
        override fun showProgress() {}
        override fun showProgressOnTop() {}
        override fun showProgressOnTopWithBackground() {}
        override fun showProgressWithBackground() {}
        override fun hideProgress() {}
        override fun hideKeyboard() {}
        override fun showSimpleDialogWithDismissOnPositiveButton(title: String, message: String, positiveButtonText: String) {}
    }

    @Before
    fun signIn() {
        ServerState.table("payments.transactions").clear()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is LandingFragment }
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
    }

    @After
    fun reset() {
        stopKoin()
        PayForFuelSession.clear()
    }

    private fun pay(accountUri: String): Screen {
        PayForFuelSession.setSiteId("AU-3006-SB")
        PayForFuelSession.setSiteName("bp Southbank")
        PayForFuelSession.setPumpNumber("1")
        PayForFuelSession.setFuelAmount("40")
        PayForFuelSession.setPaymentAccountUri(accountUri)
        val presenter = PaymentDetailsPresenterImpl(activity)
        val screen = Screen(presenter)
        activity.supportFragmentManager.beginTransaction().add(screen, "payment-details").commitNow()
        presenter.initView(screen)
        presenter.loadPaymentMethod("Payment method")
        waitFor { presenter.getPaymentAccount() != null }
        presenter.onPayClicked()
        waitFor { screen.nextShown || screen.alerts.isNotEmpty() }
        return screen
    }

    @Test
    fun confirmingWithTheCardRunsThreeDSecureAndCreatesTheFuelTransaction() {
        val screen = pay("/payment-accounts/jane-visa-4242")

        assertEquals(listOf<String>(), screen.alerts)
        assertTrue(screen.nextShown)
        val transaction = ServerState.table("payments.transactions").values.single() as Map<*, *>
        assertEquals("/payment-accounts/jane-visa-4242", transaction["paymentAccountUri"])
        assertEquals("1", transaction["pumpNumber"])
        assertEquals(40.0, transaction["preAuthAmount"])
        assertTrue((ServerState.table("payments.3ds")["/payment-accounts/jane-visa-4242"] as Map<*, *>)["validated"] == true)
    }

    @Test
    fun aCardTheIssuerDeclinesEndsInTheScreensAlert() {
        val screen = pay("/payment-accounts/jane-mc-0069")

        assertEquals(listOf(activity.getString(R.string.p4f_error_title)), screen.alerts)
        assertTrue(ServerState.table("payments.transactions").isEmpty())
    }

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
