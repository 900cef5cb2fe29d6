package app

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import o.PaymentBinderService
import android.webkit.WebView
import android.widget.TextView
import com.bp.mobile.bpme.mbasslibrary.model.AddCreditCardRequest
import com.bp.mobile.bpme.mbasslibrary.model.AdditionalData
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import o.CardinalWebFragment
import o.PaymentApiCalls
import java.util.Base64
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
import org.robolectric.shadows.ShadowDialog
import session.HostedLogin
import session.ServerState

/**
 * Jane (signed in by the app's own sign-in) confirms the purchase the amount step left in PayForFuelSession on
 * the payment details screen, opened the way the amount step opens it (PaymentDetailsFragment.newInstance() on the
 * main screen): paying runs 3-D Secure (the server's 3DS token, Cardinal's session and challenge, the server's
 * pre-authorisation and its check of Cardinal's JWT) and creates the fuel transaction at the server, which the screen
 * then hands to the unlock step (app/PaymentProcessingFragment.kt: the unlocking screen);
 * a card the issuer declines ends in the screen's alert; a 3-D Secure 1 card's challenge runs in Cardinal's web page
 * (o/CardinalWebFragment.java), whose answer the screen hands on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class],
    instrumentedPackages = ["app.", "o."])
class PaymentDetailsTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    @Before
    fun signIn() {
        ServerState.table("payments.transactions").clear()
        waitFor { shown() is LandingFragment }
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        // The platform binds the unlock step's transaction service; Robolectric is handed the service's own binder.
        shadowOf(activity.application).setComponentNameAndServiceForBindService(ComponentName(activity, PaymentBinderService::class.java),
            Robolectric.setupService(PaymentBinderService::class.java).onBind(Intent()))
    }

    @After
    fun reset() {
        // The screens' own work (the unlock step's polling) ends with them, before the next test's flow begins.
        controller.pause().stop().destroy()
        ServerState.table("payments.wallets").clear()
        stopKoin()
        o.TransactionSession.clear()
        PayForFuelSession.clear()
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    private fun pay(accountUri: String, until: () -> Boolean = { PayForFuelSession.getTransactionId().isNotEmpty() || ShadowDialog.getLatestDialog() != null }): PaymentDetailsFragment<*> {
        PayForFuelSession.setSiteId("AU-3006-SB")
        PayForFuelSession.setSiteName("bp Southbank")
        PayForFuelSession.setPumpNumber("1")
        PayForFuelSession.setFuelAmount("40")
        PayForFuelSession.setPaymentAccountUri(accountUri)
        activity.showFragment(PaymentDetailsFragment.newInstance(), true, false, TransitionType.SLIDE_RIGHT)
        waitFor { shown() is PaymentDetailsFragmentImpl && (shown() as PaymentDetailsFragmentImpl).basePresenter.getPaymentAccount() != null }
        val screen = shown() as PaymentDetailsFragmentImpl
        assertEquals("$40", screen.requireView().findViewById<TextView>(R.id.payment_selected_amount).text.toString())
        screen.requireView().findViewById<android.view.View>(R.id.close_btn).performClick()
        waitFor(until)
        return screen
    }

    @Test
    fun confirmingWithTheCardRunsThreeDSecureAndCreatesTheFuelTransaction() {
        pay("/payment-accounts/jane-visa-4242")

        val transaction = ServerState.table("payments.transactions")[PayForFuelSession.getTransactionId()] as Map<*, *>
        assertEquals("/payment-accounts/jane-visa-4242", transaction["paymentAccountUri"])
        assertEquals("1", transaction["pumpNumber"])
        assertEquals(40.0, transaction["preAuthAmount"])
        assertEquals(true, (ServerState.table("payments.3ds")["/payment-accounts/jane-visa-4242"] as Map<*, *>)["validated"])
        // The unlock step follows the transaction just created (it may already have unlocked the pump when looked at).
        waitFor { shown() is DefaultUnlockingPumpFragment || shown() is o.DefaultPumpUnlockedFragment }
        assertTrue("was ${shown()}", shown() is DefaultUnlockingPumpFragment || shown() is o.DefaultPumpUnlockedFragment)
        assertEquals(PayForFuelSession.getTransactionId(), o.TransactionSession.getTransactionId())
    }

    @Test
    fun aCardTheIssuerDeclinesEndsInTheScreensAlert() {
        pay("/payment-accounts/jane-mc-0069")

        val alert = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.p4f_error_title),
            alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        assertTrue(ServerState.table("payments.transactions").isEmpty())
    }

    @Test
    fun aThreeDSecure1CardIsVerifiedInCardinalsPage() {
        // Jane adds a card whose issuer runs 3-D Secure 1 (the server's data names its number).
        PaymentApiCalls.addCreditCard(AddCreditCardRequest().apply {
            account = listOf(AdditionalData(key = "CARD_NUMBER", value = "4000000000001000"), AdditionalData(key = "EXPIRY_DATE", value = "11/30"))
            networkType = "Visa"
        }).blockingGet()
        val card = (PaymentApiCalls.readAll().blockingGet() as Payload.PaymentInstruments).response
            .map { it.mapToPaymentInstrumentsDetails() }.single { i -> i.additionalData!!.any { it.value == "1000" } }
        // The issuer's challenge opens Cardinal's page over the screen, which answers the page's bridge.
        val screen = pay(card.accountUri!!) { shown() is CardinalWebFragment }
        val page = shown() as CardinalWebFragment
        val web = shadowOf(page.requireView().findViewById<WebView>(R.id.web_view))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("file:///android_asset/setup_cardinal_prod.html?cardinalToken="))
        val bridge = web.getJavascriptInterface("android") as PaymentDetailsFragment<*>
        assertTrue(bridge.getAcsUrl().startsWith("https://acs.example/challenge/"))
        assertTrue(PayForFuelSession.getTransactionId().isEmpty())

        // The page's Songbird (not run under Robolectric) ends the challenge: Cardinal's JWT for this 3-D Secure session.
        val session = (ServerState.table("payments.3ds")[card.accountUri] as Map<*, *>)["session"]
        val claims = "{\"ConsumerSessionId\":\"$session\",\"Payload\":{\"ActionCode\":\"SUCCESS\"}}"
        val encoder = Base64.getUrlEncoder().withoutPadding()
        bridge.cardinalValidation("{}", encoder.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." + encoder.encodeToString(claims.toByteArray()) + ".")

        waitFor { shown() is DefaultUnlockingPumpFragment || shown() is o.DefaultPumpUnlockedFragment }
        assertTrue("was ${shown()}", shown() is DefaultUnlockingPumpFragment || shown() is o.DefaultPumpUnlockedFragment)
        val transaction = ServerState.table("payments.transactions")[PayForFuelSession.getTransactionId()] as Map<*, *>
        assertEquals(card.accountUri, transaction["paymentAccountUri"])
        assertTrue(screen.isAdded)
    }

    @Test
    fun cardinalsPageAnswersItsScreenFromTheBridgeThreadAndWhenTheSystemMakesItAgain() {
        PaymentApiCalls.addCreditCard(AddCreditCardRequest().apply {
            account = listOf(AdditionalData(key = "CARD_NUMBER", value = "4000000000001000"), AdditionalData(key = "EXPIRY_DATE", value = "11/30"))
            networkType = "Visa"
        }).blockingGet()
        val card = (PaymentApiCalls.readAll().blockingGet() as Payload.PaymentInstruments).response
            .map { it.mapToPaymentInstrumentsDetails() }.single { i -> i.additionalData!!.any { it.value == "1000" } }
        pay(card.accountUri!!) { shown() is CardinalWebFragment }
        val page = shown() as CardinalWebFragment
        val bridge = shadowOf(page.requireView().findViewById<WebView>(R.id.web_view)).getJavascriptInterface("android") as PaymentDetailsFragment<*>
        val overlay = activity.findViewById<android.view.View>(R.id.nav_progress_overlay)

        // The page calls its bridge on the WebView's own thread, not the main one: on loading, then once set up.
        fun fromThePage(call: () -> Unit): Throwable? {
            var failure: Throwable? = null
            Thread { try { call() } catch (e: Throwable) { failure = e } }.apply { start(); join() }
            shadowOf(Looper.getMainLooper()).idle()
            return failure
        }
        assertEquals(null, fromThePage { bridge.showProgressFromJs() })
        assertEquals(android.view.View.VISIBLE, overlay.visibility)
        assertEquals(null, fromThePage { bridge.hideProgressFromJs() })
        assertEquals(android.view.View.GONE, overlay.visibility)

        // The device turns while the page is up: the system makes the activity and its screens again.
        controller.recreate()
        val again = controller.get()
        waitFor { again.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is CardinalWebFragment }
        val pageAgain = again.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) as CardinalWebFragment
        val bridgeAgain = shadowOf(pageAgain.requireView().findViewById<WebView>(R.id.web_view)).getJavascriptInterface("android")
        assertTrue("bridge was $bridgeAgain", bridgeAgain is PaymentDetailsFragment<*> && bridgeAgain.isAdded && bridgeAgain.activity === again)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.nanoTime() + 60_000_000_000L
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

