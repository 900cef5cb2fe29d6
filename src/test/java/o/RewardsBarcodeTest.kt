/*
 * Opens the rewards tab and its scan-in-store dialog, then checks the barcode dialog's number,
 * image and wallet pass button. It also checks the load error shown when the held card is not the
 * member's or the rewards answer is refused. The first three tests sign in through the hosted
 * login; the last saves an unknown token instead. reset stops Koin and clears the stored token,
 * the rewards cache and any scheduler override, since these singletons would otherwise carry one
 * test's member into the next.
 */
package o

import session.waitFor
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/**
 * The rewards hub's "Scan in store" opens the barcode dialog, which draws the member's card number as a barcode
 * with the number under it; without a card the app holds, a refused rewards answer shows the dialog's load error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowViewPostRunnable::class],
    instrumentedPackages = ["app.", "o."]
)
class RewardsBarcodeTest {
    /**
     * Built when each test instance is created, so the splash is already running when landing()
     * waits for it to pass.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun reset() {
        stopKoin()
        FRUser.saveToken(null)
        ServiceLocator.instance?.rewardsManager?.clear()
        RxJavaPlugins.reset()
    }

    private fun landing() =
        waitFor("landing") { activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is app.LandingFragment }

    private fun openBarcode(): DefaultBarcodeDialogFragment {
        HostedLogin.online(activity)
        // Taps the bottom navigation's rewards item, then idles so the hub is in place before its
        // scan button is looked up.
        activity.navigationView.findViewById<View>(R.id.navigation_rewards).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.scan_in_store).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Found by its tag because the dialog is not shown in the navigation container.
        val dialog = activity.supportFragmentManager.findFragmentByTag("rewards_barcode")
        assertTrue("barcode dialog shown, was $dialog", dialog is DefaultBarcodeDialogFragment)
        return dialog as DefaultBarcodeDialogFragment
    }

    @Test
    fun theBarcodeShowsTheCardNumber() {
        landing()
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        val view = openBarcode().requireView()
        val number = view.findViewById<TextView>(R.id.barcode_number)
        waitFor("number shown") { number.text.isNotEmpty() }
        // The sixteen-digit card number is shown in four groups of four.
        assertEquals("7053 0000 1234 5678", number.text.toString())
        assertNotNull(view.findViewById<ImageView>(R.id.rotate_barcode_image_view).drawable)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cardContainerWrapper).visibility)
    }

    @Test
    fun theWalletPassOpensTheMembersPass() {
        landing()
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        val view = openBarcode().requireView()
        waitFor("number shown") { view.findViewById<TextView>(R.id.barcode_number).text.isNotEmpty() }
        val button = view.findViewById<View>(R.id.google_pass_image_button)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        val app = shadowOf(activity.application)
        var opened: android.content.Intent? = null
        // Keeps the first started activity seen, because nextStartedActivity removes each intent
        // it returns.
        waitFor("pass opened") { opened = app.nextStartedActivity ?: opened; opened?.action == android.content.Intent.ACTION_VIEW }
        val link = opened!!.data.toString()
        assertTrue(link, link.startsWith("https://pay.google.example/gp/v/save/"))
        // Takes the part after the last dot as the token body and decodes it with the URL-safe
        // Base64 alphabet.
        val payload = String(java.util.Base64.getUrlDecoder().decode(link.substringAfterLast('.')))
        assertTrue(payload, payload.contains("\"loyaltyCardNumber\":\"7053000012345678\"") && payload.contains("Jane"))
    }

    @Test
    fun aPassForACardThatIsNotTheMembersShowsTheLoadError() {
        // The rewards fetches (home, hub) run as they are asked: none still running puts Jane's card back after the clear below.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        landing()
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        val view = openBarcode().requireView()
        waitFor("number shown") { view.findViewById<TextView>(R.id.barcode_number).text.isNotEmpty() }
        ServiceLocator.instance?.rewardsManager?.clear() // the card the app holds is now one that is not Jane's
        // Saving a different card number in the profile makes it differ from the member's card
        // when the pass is requested.
        val user = UserInfo.getUserInfo(activity)!!.apply { loyaltyCardNumber = "7053000099990000" }
        PrefsHelper.saveObject(activity, SignInSession.USER_INFO_KEY, user)
        view.findViewById<View>(R.id.google_pass_image_button).performClick()
        val loadError = { ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.alert_details) }.firstOrNull() }
        waitFor("load error") { loadError() != null }
        // No view intent may follow, so no pass is opened for that card.
        assertTrue(shadowOf(activity.application).nextStartedActivity?.action != android.content.Intent.ACTION_VIEW)
    }

    @Test
    fun aRefusedAnswerShowsTheLoadError() {
        landing()
        ServiceLocator.instance?.rewardsManager?.clear() // no answer kept from another test's member
        // The same unknown token, in both the app's session store and FRUser's store, makes the
        // rewards service refuse the fetch.
        PrefsHelper.saveObject(activity, SignInSession.TOKEN_KEY, BPmeAccessToken(accessToken = "unknown", tokenType = "Bearer"))
        PrefsHelper.saveObject(activity, SignInSession.USER_INFO_KEY, BPmeUserInfo(salesforceId = "0035g00000JaneAAA", firstName = "Jane"))
        FRUser.saveToken(org.forgerock.android.auth.AccessToken("unknown", "Bearer", null, null, 3600, org.forgerock.android.auth.AccessToken.Scope()))
        val view = openBarcode().requireView()
        val loadError = { ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.alert_details) }.firstOrNull() }
        waitFor("load error") { loadError() != null }
        // The refusal is reported with the no-connection message, and the card view stays hidden.
        assertEquals(activity.getString(R.string.no_internet_connection_error_message), loadError()!!.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.cardContainerWrapper).visibility)
    }
}
