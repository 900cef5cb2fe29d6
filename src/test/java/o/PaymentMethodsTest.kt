package o

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.commonlibrary.ui.swipe.SwipeRevealLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.ServerState
import session.HostedLogin

/**
 * The payment-methods list (and a card's removal from it): a signed-in user's payment methods at the payments
 * server (the local server) show from the `payment-methods` link and from the account's payment row; a card removed
 * from the list (its row slid aside to its remove action) leaves the server's wallet, and a removal the server refuses
 * says so; an expired card says so and opens no editor. Signed in with the sign-in's
 * own session, behind MainActivity's integrity blocks (ShadowMainActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowLDToastsCache::class],
    instrumentedPackages = ["app.", "o.", "com.bp.mobile.bpme.commonlibrary.api.model."])
class PaymentMethodsTest {
    private lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>
    private val jane = "jane.citizen@mail.example"

    private fun signIn(email: String, password: String, wallet: List<Any?>? = null) {
        ServerState.table("payments.wallets").clear()
        if (wallet != null) ServerState.table("payments.wallets")[email] = java.util.concurrent.CopyOnWriteArrayList(wallet)
        CrashReporter.getInstance().clear()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        HostedLogin.online(activity)
        HostedLogin.exchange(activity, email, password)
        waitFor { shown() is DefaultHomeScreenFragment }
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

    /** The link opens the list with the card entry over it; back from the entry shows the list. */
    private fun openTheLink() {
        DeeplinkDestination.PAYMENT_METHODS.action(activity, DeeplinkDestination.PAYMENT_METHODS.url)
        waitFor { shown() is CardEntryScreen }
        (shown() as CardEntryScreen).navigateBack()
        waitFor { shown() is PaymentMethodScreen }
    }

    private fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)!!

    private fun list(): RecyclerView {
        assertTrue(shown() is PaymentMethodScreen)
        val list = shown().requireView().findViewById<RecyclerView>(R.id.my_recycler_view)
        waitFor { list.adapter!!.itemCount > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun rowText(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.credit_card_text_view).text.toString()

    /** The row slid aside, its remove action tapped. */
    private fun removeRow(list: RecyclerView, position: Int) {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView as SwipeRevealLayout
        row.open(false)
        row.findViewById<View>(R.id.deleteBackgroundRoot).performClick()
    }

    private fun serverWallet() = (ServerState.table("payments.wallets")[jane] as List<*>).map { (it as Map<*, *>)["accountUri"] }

    @Test
    fun theLinkShowsTheUsersPaymentMethodsAtTheServer() {
        signIn(jane, "Fuel-up-2024")
        openTheLink()
        val list = list()
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Everyday Visa (default)", rowText(list, 0))
        assertEquals("Work BP Plus", rowText(list, 2))
    }

    @Test
    fun aCardRemovedFromTheAccountsListLeavesTheServersWallet() {
        signIn(jane, "Fuel-up-2024")
        DeeplinkDestination.ACCOUNT.action(activity, DeeplinkDestination.ACCOUNT.url)
        idle()
        // The account's payment row shows the default card.
        val cardRow = shown().requireView().findViewById<TextView>(R.id.card_number_text_view)
        waitFor { cardRow.text.toString() != "No payment account added" }
        assertEquals("Everyday Visa •••• 4242", cardRow.text.toString())
        shown().requireView().findViewById<View>(R.id.main_payment_method_container).performClick()
        idle()
        val list = list()
        removeRow(list, 1)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("/payment-accounts/jane-visa-4242", "/payment-accounts/jane-bpplus-9001"), serverWallet())
        assertEquals("Work BP Plus", rowText(list, 1))
    }

    @Test
    fun aRemovalTheServerRefusesIsReported() {
        signIn(jane, "Fuel-up-2024")
        openTheLink()
        val list = list()
        // The card left the wallet elsewhere (another device): the server no longer knows it.
        (ServerState.table("payments.wallets")[jane] as MutableList<*>).removeAt(0)
        removeRow(list, 0)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Payment method delete failed!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theListListensForTheAddCardEventOnceHoweverOftenItIsResumed() {
        signIn(jane, "Fuel-up-2024")
        openTheLink()
        val listening = EventBus.getInstance().listeners.count(EventBus.Event.ADD_CARD.name)
        // Jane leaves the app for a moment and comes back to the list, twice.
        repeat(2) {
            controller.pause().stop().restart().start().resume()
            idle()
        }
        assertTrue(shown() is PaymentMethodScreen)
        assertEquals(listening, EventBus.getInstance().listeners.count(EventBus.Event.ADD_CARD.name))
    }

    @Test
    fun aWalletReadTheServerRefusesComesBackAsItsError() {
        signIn(jane, "Fuel-up-2024")
        // The session ended at the server (signed out elsewhere): the payments server refuses the read.
        ServerState.table("auth.tokens").clear()
        val result = CrashReporter.getInstance().loadPaymentMethods(activity).blockingGet()
        assertEquals(401, (result as ResponseError.HttpError).code)
    }

    @Test
    fun anExpiredCardSaysSoAndOpensNoEditor() {
        val expired = mapOf("accountUri" to "/payment-accounts/jane-old-1111",
            "paymentAccountTypeUri" to "/payment-account-types/CREDIT_CARD", "paymentNetworkTypeUri" to "/payment-network-types/Visa",
            "additionalData" to listOf(mapOf("key" to "NICK_NAME", "value" to "Old Visa"), mapOf("key" to "LAST_FOUR", "value" to "1111"),
                mapOf("key" to "EXPIRY_DATE", "value" to "01/20")))
        signIn(jane, "Fuel-up-2024", listOf(expired))
        openTheLink()
        val row = list().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Expired", row.findViewById<TextView>(R.id.expiration_status_text_view).text.toString())
        row.findViewById<View>(R.id.list_row_parent).performClick()
        idle()
        assertTrue(shown() is PaymentMethodScreen)
    }
}
