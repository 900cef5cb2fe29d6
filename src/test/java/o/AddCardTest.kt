package o

import android.os.Looper
import androidx.fragment.app.Fragment
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpTextInputLayout
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.google.android.material.textfield.TextInputEditText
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
 * J38 adding a card: the payment-methods screen's "add a card" opens the card entry (CardEntryScreen, the
 * AddCardFragment form); its checks refuse a card number that fails and an expiry that has passed, and only a form
 * whose fields all pass may be sent.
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
}
