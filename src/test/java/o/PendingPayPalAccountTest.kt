/*
 * Signs the test user in through the hosted login and waits for the home screen. It then stores a
 * pending PayPal nonce with a postcode and an e-mail in preferences, reads the wallet's payment
 * methods and inspects the local server's tables. The pending helper must run first in each test:
 * it clears the wallet table and the crash reporter's state, makes IO work synchronous, and builds
 * the activity that later calls use. The two tests differ only in the stored e-mail, and that
 * e-mail decides whether the nonce reaches the wallet.
 */
package o

import android.os.Looper
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * A PayPal account left pending (its nonce, postcode and e-mail stored, o/CampaignClassicDeviceInfo.java) is
 * added at the payments server when the wallet's list is read (app/PaymentEmailCheck.java), if its e-mail is the
 * signed-in user's; else it is dropped unadded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowLDToastsCache::class],
    instrumentedPackages = ["app.", "o.", "com.bp.mobile.bpme.commonlibrary.api.model."])
class PendingPayPalAccountTest {
    private lateinit var activity: MainActivity
    /**
     * The signed-in user's e-mail, which keys the wallet table, the nonce record and the saved
     * profile, so the added case needs all three to match.
     */
    private val jane = "jane.citizen@mail.example"

    /** Jane signed in, a PayPal nonce of hers from Braintree's vault flow pending for [email]. */
    private fun pending(email: String) {
        ServerState.table("payments.wallets").clear()
        CrashReporter.getInstance().clear()
        // A trampoline runs IO work on the calling thread, so the blockingGet calls finish before
        // the asserts; reset restores the default handler.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.online(activity)
        HostedLogin.exchange(activity, jane, "Fuel-up-2024")
        waitFor { activity.supportFragmentManager.findFragmentById(com.bp.mobile.bpme.aus.R.id.nav_fragment_container) is DefaultHomeScreenFragment }
        // The profile as the profile screen's read keeps it, with the user's e-mail.
        PrefsHelper.saveObject(activity, "user_info", BPmeUserInfo(salesforceId = "0035g00000JaneAAA", firstName = "Jane", email = jane))
        PaymentApiCalls.generateBraintreeToken().blockingGet()
        // The server's record of nonce-1 pairs it with the user's e-mail and the PayPal login that
        // should later appear in the wallet.
        ServerState.table("braintree.nonces")["nonce-1"] = mapOf("email" to jane, "paypal" to "jane.citizen@paypal.example")
        PreferenceStore.putString(activity, "pref_key_paypal_nonce", "nonce-1")
        PreferenceStore.putString(activity, "pref_key_paypal_postal_code", "3000")
        // This is the e-mail compared with the profile's; the second test passes one that differs.
        PreferenceStore.putString(activity, "EMAIL_ADDRESS", email)
    }

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        FRUser.saveToken(null)
    }

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        // Polls at most 500 times with 10 ms sleeps, about five seconds, and returns quietly on
        // timeout, so a timeout only shows up as a later failing assertion.
        while (!done() && waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }


    @Test
    fun pendingPayPalIsAddedOnTheListRead() {
        pending(jane)
        CrashReporter.getInstance().loadPaymentMethods(activity).blockingGet()
        val wallet = ServerState.table("payments.wallets")[jane] as List<*>
        assertTrue(wallet.toString(), wallet.any { it.toString().contains("jane.citizen@paypal.example") })
        // After the add, accountData holds the PayPal login rather than the user's own e-mail.
        assertEquals("jane.citizen@paypal.example", CrashReporter.getInstance().accountData)
        assertNull(PreferenceStore.getString(activity, "pref_key_paypal_nonce"))
    }

    @Test
    fun pendingPayPalOfAnotherEmailIsDropped() {
        pending("someone.else@mail.example")
        CrashReporter.getInstance().loadPaymentMethods(activity).blockingGet()
        // The cast is nullable because nothing may have been written for the user, and orEmpty
        // treats that as an empty list.
        val wallet = ServerState.table("payments.wallets")[jane] as List<*>?
        assertTrue(wallet.toString(), wallet.orEmpty().none { it.toString().contains("paypal.example") })
        assertNull(PreferenceStore.getString(activity, "pref_key_paypal_nonce"))
        // The nonce record stays at the server, so it was never redeemed, even though the local
        // pending keys are cleared.
        assertTrue(ServerState.table("braintree.nonces").containsKey("nonce-1"))
    }
}
