/*
 * Each test signs in against the local server and opens the payment-methods list by its deep link.
 * It backs out of the card entry screen that opens first, taps the list's first row, and works on
 * the card edit screen. The assertions compare the screen and list with the test account's entry
 * in the wallets table: a saved nickname, a removed card, and a refused nickname that leaves the
 * stored one unchanged. The io scheduler is replaced by trampoline so network work finishes on the
 * calling thread. Reset undoes that hook, stops Koin and clears the saved token.
 */
package o

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.forgerock.android.auth.FRUser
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
import session.ServerState

/**
 * Editing a card: a row of the payment-methods list opens the card edit screen (EditCardNavigator's
 * WalletFragment, run by the first commit's EditCardPresenterImpl); a new nickname is saved at the payments server and the list, read again, shows it; a card removed
 * there leaves the server's wallet and the list. A nickname without a letter is refused on the screen. Signed in behind MainActivity's integrity blocks (ShadowMainActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowLDToastsCache::class],
    instrumentedPackages = ["app.", "o.", "com.bp.mobile.bpme.commonlibrary.api.model."])
class EditCardTest {
    /**
     * Assigned in openFirstCard, which every test calls before touching the activity.
     */
    private lateinit var activity: MainActivity
    /**
     * This is the account whose wallet the tests read and change on the server.
     */
    private val jane = "jane.citizen@mail.example"

    @After
    fun reset() {
        stopKoin()
        // Removes the trampoline io handler that openFirstCard installs.
        RxJavaPlugins.reset()
        // Clears the token saved at sign-in, so the next test starts signed out.
        FRUser.saveToken(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Makes at most 500 rounds of idling and a 10 ms sleep, about 5 s. It returns on timeout
     * without failing.
     */
    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 500) {
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * The non-null assertion throws if the container is empty at the moment of the call.
     */
    private fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)!!

    private fun list(): RecyclerView {
        waitFor { shown() is PaymentMethodScreen }
        val list = shown().requireView().findViewById<RecyclerView>(R.id.my_recycler_view)
        waitFor { list.adapter!!.itemCount > 0 }
        // Measures and lays out the list by hand at a fixed 1080 by 1920, so its rows are bound
        // and findViewHolderForAdapterPosition can return them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** Signed in, the list from the `payment-methods` link, its first row (the Visa ending 4242) tapped. */
    private fun openFirstCard(): WalletFragment {
        // Emptied so that a rename or removal made by an earlier test is not seen here.
        ServerState.table("payments.wallets").clear()
        // Clears the held selected payment method, which the nickname test reads afterwards.
        CrashReporter.getInstance().clear()
        // Trampoline runs io work immediately on the subscribing thread, so the presenter's
        // requests complete within the looper idles.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Uses online followed by exchange as the sign-in here, rather than a single signIn call.
        HostedLogin.online(activity)
        HostedLogin.exchange(activity, jane, "Fuel-up-2024")
        waitFor { shown() is DefaultHomeScreenFragment }
        // The link first shows the card entry screen; navigateBack returns to the list beneath it.
        DeeplinkDestination.PAYMENT_METHODS.action(activity, DeeplinkDestination.PAYMENT_METHODS.url)
        waitFor { shown() is CardEntryScreen }
        (shown() as CardEntryScreen).navigateBack()
        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.list_row_parent).performClick()
        waitFor { shown() is WalletFragment }
        return shown() as WalletFragment
    }

    /**
     * Finds the card by its account URI in the test account's wallet and returns the value of its
     * additionalData entry keyed NICK_NAME. Each first() call throws if its match is missing.
     */
    private fun serverNickname(): Any? = (ServerState.table("payments.wallets")[jane] as List<*>)
        .map { it as Map<*, *> }.first { it["accountUri"] == "/payment-accounts/jane-visa-4242" }
        .let { card -> (card["additionalData"] as List<*>).map { it as Map<*, *> }.first { it["key"] == "NICK_NAME" }["value"] }

    @Test
    fun aNicknameSavedAtTheServerShowsInTheList() {
        val screen = openFirstCard().requireView()
        // The card's nickname, held to the field's 12 characters.
        assertEquals("Everyday Vis", screen.findViewById<EditText>(R.id.nickname_edit_text).text.toString())
        // Ten characters, which fits within the field's limit.
        screen.findViewById<EditText>(R.id.nickname_edit_text).setText("Road trips")
        screen.findViewById<View>(R.id.save_button).performClick()
        val list = list()
        // Waits on the first row's text rather than on the save call, because the list is read
        // again from the server after saving.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.credit_card_text_view)?.text?.startsWith("Road trips") == true }
        assertEquals("Road trips", serverNickname())
        // The pay flow's held card (the default, EditCardPresenterImpl's updateCachedCard) is renamed with it.
        assertEquals("Road trips", CrashReporter.getInstance().getSelectedPaymentMethod()!!.nickname)
        // The default card's row shows its nickname followed by " (default)".
        assertEquals("Road trips (default)", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.credit_card_text_view).text.toString())
    }

    @Test
    fun aCardRemovedOnItsEditScreenLeavesTheServersWalletAndTheList() {
        openFirstCard().requireView().findViewById<View>(R.id.fuel_card_delete_text_view).performClick()
        val list = list()
        // The wallet held three cards and now holds two; the removed card was the one at row 0.
        waitFor { list.adapter!!.itemCount == 2 }
        // The two remaining account URIs are listed in their stored server order.
        assertEquals(listOf("/payment-accounts/jane-mc-0069", "/payment-accounts/jane-bpplus-9001"),
            (ServerState.table("payments.wallets")[jane] as List<*>).map { (it as Map<*, *>)["accountUri"] })
        assertEquals("Work BP Plus", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.credit_card_text_view).text.toString())
    }

    @Test
    fun aNicknameWithoutALetterIsRefused() {
        val screen = openFirstCard().requireView()
        // Digits only, so the check for at least one letter fails.
        screen.findViewById<EditText>(R.id.nickname_edit_text).setText("4242")
        // Idling lets the field's validation post its error before the asserts run.
        idle()
        assertEquals("Card nick name must contain at least 1 letter.", screen.findViewById<TextInputLayout>(R.id.nickname_label).error)
        assertFalse(screen.findViewById<View>(R.id.save_button).isEnabled)
        assertTrue(shown() is WalletFragment)
        // The server still holds the full stored nickname; only the field showed it cut to 12
        // characters.
        assertEquals("Everyday Visa", serverNickname())
    }
}
