package app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptInterface
import o.AuthApi
import o.Message
import o.ShadowMoreFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.forgerock.android.auth.AccessToken
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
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
 * The chat with the virtual assistant. A `chatbot` link stays pending until the More tab's resume dispatches it
 * (behind MoreFragment's integrity block, ShadowMoreFragment); the chat's page then
 * talks to the app through its bridge. Under Robolectric the page runs no script: the test posts the page's messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowMoreFragment::class, o.ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class ChatbotTest {

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The chat, opened by the `chatbot` link as the More tab, tapped, dispatches it; its WebView. */
    private fun openChat(signedIn: Boolean, online: Boolean = true, beforeLink: () -> Unit = {}): WebView {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tabs' screens come after the splash (its swoosh plays on real time here).
        var waited = 0
        while (activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is BaseSplashFragment && waited++ < 500) {
            idle()
            Thread.sleep(10)
        }
        if (signedIn) HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        else org.forgerock.android.auth.FRUser.saveToken(null) // no sign-in that another test class left in the process
        if (!online) {
            val network = activity.getSystemService(android.net.ConnectivityManager::class.java)
            shadowOf(network).setActiveNetworkInfo(null)
        }
        beforeLink()
        Message.Attachment.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("bpme://chatbot")))
        activity.navigationView.findViewById<android.view.View>(R.id.navigation_more).performClick()
        idle()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        assertTrue("chat shown, was $shown", shown is ChatbotScreen)
        assertNull("link taken", Message.Attachment.currentScreenId())
        return shown!!.requireView().findViewById(R.id.web_view)
    }

    /** The page posts [action]; the script the app answers with, once it has run in the page. */
    private fun WebView.ask(action: String): String? {
        val bridge = shadowOf(this).getJavascriptInterface("bpmeMessageHandler") as JavascriptInterface
        bridge.postMessage("""{"action": "$action", "payload": {}}""")
        val before = shadowOf(this).lastEvaluatedJavascript
        var waited = 0
        while (shadowOf(this).lastEvaluatedJavascript == before && waited++ < 200) {
            idle()
            Thread.sleep(10)
        }
        return shadowOf(this).lastEvaluatedJavascript.takeIf { it != before }
    }

    @Test
    fun theChatLinkOpensThePageAndItsBridgeAnswers() {
        val page = openChat(signedIn = true)

        assertEquals("https://chatbot.example/", shadowOf(page).lastLoadedUrl)
        // The chat ("Virtual assistant") gives its page the user's access token.
        val accessToken = AuthApi().fetchAccessToken(page.context).blockingGet().accessToken
        assertEquals("bpme.publish.responseJwt('$accessToken');", page.ask("bpme.jwt.request"))
        assertEquals("bpme.publish.isBasePage(false);", page.ask("bpme.isBasePage"))
        val device = page.ask("bpme.deviceInfo.request")!!
        assertTrue(device, device.startsWith("bpme.publish.deviceInfo({") && "\"OS Version\":\"35\"" in device)
        // The pump the user last chose (no station kept: its fields are empty).
        o.PreferenceStore.putString(page.context, "selected_pump_number", "4")
        val fuelFlow = page.ask("bpme.lastFuelFlowDetails.request")!!
        assertTrue(fuelFlow, "\"selectedPumpNumber\":\"4\"" in fuelFlow && "\"stationName\":\"\"" in fuelFlow)
        // The page's file input opens the file picker behind an integrity block, which stays in force.
        assertThrows(RuntimeException::class.java) { shadowOf(page).webChromeClient.onShowFileChooser(page, null, null) }
        // An AppsFlyer event from the page stops in the integrity block before it, which stays in force.
        val bridge = shadowOf(page).getJavascriptInterface("bpmeMessageHandler") as JavascriptInterface
        assertThrows(RuntimeException::class.java) {
            bridge.postMessage("""{"action": "bpme.logEvent", "payload": {"destinationPlatform": "AppsFlyer", "eventTag": "chat"}}""")
        }
    }

    @Test
    fun aTokenRenewalThatFailsLeavesThePageTheNextOnes() {
        // The page's token is renewed every 13 minutes on a clock the test moves (its renewal runs on this thread).
        val clock = TestScheduler()
        val page = openChat(signedIn = true) {
            RxJavaPlugins.setComputationSchedulerHandler { clock }
            RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        }
        val session = FRUser.getCurrentUser()!!.read.write()
        val before = shadowOf(page).lastEvaluatedJavascript

        // At the first renewal the sign-in has run out and the sign-in service refuses its refresh: that renewal fails.
        FRUser.saveToken(AccessToken("run-out", "Bearer", "unknown", null, 0, AccessToken.Scope()))
        clock.advanceTimeBy(13, TimeUnit.MINUTES)
        idle()
        assertEquals(before, shadowOf(page).lastEvaluatedJavascript)

        // By the next one the user's session is back: the page gets her token.
        FRUser.saveToken(session)
        clock.advanceTimeBy(13, TimeUnit.MINUTES)
        idle()
        val idToken = AuthApi().fetchAccessToken(page.context).blockingGet().idToken
        assertEquals("bpme.publish.responseJwt('$idToken');", shadowOf(page).lastEvaluatedJavascript)
    }

    @Test
    fun theChatShownAgainGivesItsNewPageTheFilePicker() {
        val page = openChat(signedIn = true)
        // The chat's view is destroyed and made again, as when it comes back from the back stack.
        val chat = androidx.fragment.app.FragmentManager.findFragment<ChatbotScreen>(page)
        chat.parentFragmentManager.beginTransaction().detach(chat).commitNow()
        chat.parentFragmentManager.beginTransaction().attach(chat).commitNow()
        val again = chat.requireView().findViewById<WebView>(R.id.web_view)
        assertTrue(again !== page && shadowOf(again).webChromeClient != null)
    }

    @Test
    fun offlineAndSignedOutTheChatSaysSoAndTheTokenRequestGetsNoAnswer() {
        val page = openChat(signedIn = false, online = false)

        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(page.context.getString(R.string.no_internet_chatbot_error_msg), shadowOf(dialog).message.toString())

        assertNull(page.ask("bpme.jwt.request"))
    }

    @Test
    fun aChatPageThatFailsToLoadSaysSo() {
        val page = openChat(signedIn = true)
        // The connection drops while the page loads: the WebView reports its host-lookup failure.
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://chatbot.example/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : android.webkit.WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
        }
        shadowOf(page).webViewClient.onReceivedError(page, request, error)
        idle()

        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertTrue("a dialog shown", dialog != null)
        assertEquals(page.context.getString(R.string.no_internet_chatbot_error_msg), shadowOf(dialog).message.toString())
    }
}
