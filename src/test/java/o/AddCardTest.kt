package o

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpTextInputLayout
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.google.android.material.textfield.TextInputEditText
import io.card.payment.CardIOActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/**
 * Adding a card: the payment-methods link opens the card entry (CardEntryScreen, the AddCardFragment form) over
 * the list; a card sent is tokenized at Braintree (the local server's gateway) and added at the payments server, and
 * the list shows it; the form's checks refuse a card number that fails and an expiry that has passed, and only a
 * form whose fields all pass may be sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowLDToastsCache::class],
    instrumentedPackages = ["app.", "o.", "com.bp.mobile.bpme.commonlibrary.api.model."])
class AddCardTest {
    private lateinit var activity: MainActivity

    @Before
    fun openCardEntry() {
        ServerState.table("payments.wallets").clear()
        CrashReporter.getInstance().clear()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.online(activity)
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        waitFor { shown() is DefaultHomeScreenFragment }
        DeeplinkDestination.PAYMENT_METHODS.action(activity, DeeplinkDestination.PAYMENT_METHODS.url)
        // The link opens the payment methods with the card entry over them.
        waitFor { shown() is CardEntryScreen }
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

    private fun form() = shown().requireView()

    /** Types [text] into the field [id] and leaves it, as the user moves on. */
    private fun type(id: Int, text: String) {
        val field = form().findViewById<TextInputEditText>(id)
        field.requestFocus()
        field.setText(text)
        field.clearFocus()
        field.onFocusChangeListener.onFocusChange(field, false)
        idle()
    }

    private fun error(layout: Int) = form().findViewById<BpTextInputLayout>(layout).error?.toString()

    @Test
    fun aCardNumberThatFailsItsCheckIsRefused() {
        type(R.id.card_number_edit_text, "4111 1111 1111 1112")
        assertEquals("Please enter a valid card number.", error(R.id.card_number_edit_text_layout))
        type(R.id.card_number_edit_text, "4111111111111111")
        assertNull(error(R.id.card_number_edit_text_layout))
        assertEquals("4111 1111 1111 1111", form().findViewById<TextInputEditText>(R.id.card_number_edit_text).text.toString())
    }

    @Test
    fun anExpiredDateIsRefusedAndTheFormStaysClosed() {
        type(R.id.card_number_edit_text, "4111111111111111")
        type(R.id.cvv_edit_text, "123")
        type(R.id.card_expiry_date_edit_text, "0120")
        assertEquals("Please enter a valid expiry date.", error(R.id.expiry_date_edit_text_layout))
        assertFalse(form().findViewById<CustomLoadingButton>(R.id.add_card_button).isEnabled)
        type(R.id.card_expiry_date_edit_text, "1239")
        assertNull(error(R.id.expiry_date_edit_text_layout))
        assertTrue(form().findViewById<CustomLoadingButton>(R.id.add_card_button).isEnabled)
    }

    @Test
    fun aDigitTypedAfterAFullExpiryIsLeftOut() {
        type(R.id.card_expiry_date_edit_text, "1239")
        val expiry = form().findViewById<TextInputEditText>(R.id.card_expiry_date_edit_text)
        assertEquals("12/39", expiry.text.toString())
        // One digit too many: the field keeps its date and the cursor stays at its end.
        expiry.text!!.append("5")
        idle()
        assertEquals("12/39", expiry.text.toString())
        assertEquals(5, expiry.selectionEnd)
    }

    @Test
    fun aShortSecurityCodeIsRefused() {
        type(R.id.card_number_edit_text, "4111111111111111")
        type(R.id.cvv_edit_text, "12")
        assertEquals(activity.getString(2131886128), error(R.id.cvv_edit_text_layout))
        type(R.id.cvv_edit_text, "123")
        assertNull(error(R.id.cvv_edit_text_layout))
    }

    @Test
    fun aCardAddedIsListed() {
        // What the manifest's startup provider does on a device: WorkManager (Braintree's analytics) is set up.
        AppInitializer.getInstance(activity).initializeComponent(WorkManagerInitializer::class.java)
        type(R.id.card_number_edit_text, "5555555555554444")
        type(R.id.card_expiry_date_edit_text, "1130")
        type(R.id.cvv_edit_text, "321")
        type(R.id.nickname_edit_text, "Travel card")
        form().findViewById<CustomLoadingButton>(R.id.add_card_button).performClick()
        // The card goes to Braintree (the local server's gateway) for a nonce, the nonce to the payments server.
        waitFor { shown() is PaymentMethodScreen }
        val list = shown().requireView().findViewById<RecyclerView>(R.id.my_recycler_view)
        waitFor { list.adapter!!.itemCount == 4 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until 4).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.credit_card_text_view).text.toString()
        }
        assertTrue(rows.toString(), "Travel card" in rows)
    }

    @Test
    fun scanCardStartsTheCameraScan() {
        // "Scan card" opens card.io's camera scan, which must read expiry and code as well. (Its result, card.io's
        // CreditCard, fails bytecode verification under Robolectric's instrumentation, so no test hands one back.)
        form().findViewById<TextView>(R.id.scan_card).performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CardIOActivity::class.java.name, scan.intent.component!!.className)
        assertTrue(scan.intent.getBooleanExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false))
        assertTrue(scan.intent.getBooleanExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false))
    }
}
