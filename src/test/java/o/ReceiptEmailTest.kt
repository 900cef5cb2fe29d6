package o

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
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
import session.HostedLogin

/**
 * J44: the receipt e-mail screen in the card provisioning flow, over Jane's payment methods (the screen that takes its
 * result): a malformed address keeps the confirm button off; a good one is saved at the identity service and read back.
 * Nothing in the app's code opens the screen (README): the test shows it the way its newInstance makes it. The update
 * request's first name getter begins with an integrity block (ShadowUpdateRequest reads the name behind it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowLDToastsCache::class,
    ShadowUpdateRequest::class],
    instrumentedPackages = ["app.", "o.", "com.bp.mobile.bpme.commonlibrary.api.model."])
class ReceiptEmailTest {

    @After
    fun reset() {
        EmailCache.instance = null
        stopKoin()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    @Test
    fun theReceiptEmailIsSavedAtTheIdentityServiceAndAMalformedOneIsNotSent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        HostedLogin.online(activity)
        // The screen the sign-in's second showing brings (its splash plays on real time) has come: at most 3 s.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(20)
        }
        DeeplinkDestination.PAYMENT_METHODS.action(activity, DeeplinkDestination.PAYMENT_METHODS.url)
        // The link opens the card entry over the list (J38); back shows the list.
        waitFor("card entry") { activity.shown() is CardEntryScreen }
        (activity.shown() as CardEntryScreen).navigateBack()
        waitFor("payment methods") { activity.shown() is PaymentMethodScreen }
        activity.showFragment(EmailUpdateFragment.newInstance(false, false, true), true, false)
        waitFor("receipt e-mail") { activity.shown() is EmailUpdateFragment }
        val screen = activity.shown()!!.requireView()
        val field = screen.findViewById<EditText>(R.id.add_email_edit)
        val confirm = screen.findViewById<CustomLoadingButton>(R.id.add_email_confirm_button)
        assertEquals("Enter the e-mail address that your receipts go to.",
            screen.findViewById<android.widget.TextView>(R.id.add_email_description).text.toString())

        field.setText("jane.receipts@mail")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(confirm.isEnabled)

        field.setText("jane.receipts@mail.example")
        waitFor("confirm on") { confirm.isEnabled }
        confirm.performClick()
        // Saved: the screen closes back to the payment methods.
        waitFor("back to payment methods") { activity.shown() is PaymentMethodScreen }

        val saved = UserProfileApi.getUserInfo(activity).blockingGet()
        assertEquals("jane.receipts@mail.example", saved.marketingEmail)
        assertEquals("jane.receipts@mail.example", saved.newEmail)
    }
}
