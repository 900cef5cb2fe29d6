package o

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.deeplink.DeepLinkForwardingActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.HostedLogin
import session.ServerState

/**
 * The co-brand credit card application: the `fnbo_screen` link offers the card, Apply sends the application
 * prefilled with the signed-in user's details to the rewards manager (the local server) and opens the bank's page it
 * names; the page's return, the `fnbo_application_complete` link, polls the application's status until the bank's
 * decision, which shows. Behind MainActivity's integrity blocks (ShadowMainActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowLDToastsCache::class],
    instrumentedPackages = ["app.", "o.", "com.bp.mobile.bpme.commonlibrary.api.model."])
class CoBrandApplicationTest {
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    private fun signIn(email: String, password: String) {
        ServerState.table("coBrand.applications").clear()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = main.get()
        HostedLogin.online(activity)
        HostedLogin.exchange(activity, email, password)
        waitFor { shown() is DefaultHomeScreenFragment }
    }

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        FRUser.saveToken(null)
        ProfileHolder.instance = null
        ApprovalChecker.pending = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 500) {
            idle()
            Thread.sleep(10)
        }
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    /** The link as the system hands it to the app; the main screen opens it when it shows again. */
    private fun open(link: String) {
        Robolectric.buildActivity(DeepLinkForwardingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        activity.onScreenResumed()
        idle()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Applies from the card's offer and plays the bank's page: the application is submitted; its return link. */
    private fun applyAtTheBank(): String {
        open("bpme://fnbo_screen")
        assertEquals(activity.getString(R.string.txt_fnbo_offer), message())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val page = shadowOf(activity).nextStartedActivity.data!!
        assertEquals("fnbo-apply.example", page.host)
        val form = FormBody.Builder().add("applicationId", page.getQueryParameter("applicationId")!!).build()
        return OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(page.toString()).post(form).build()).execute()
            .use { it.header("Location")!! }
    }

    @Test
    fun anApplicationSentFromTheCardsLinkIsPolledUntilApproved() {
        signIn("jane.citizen@mail.example", "Fuel-up-2024")
        val sent = ServerState.table("coBrand.applications")
        val back = applyAtTheBank()
        val application = sent["jane.citizen@mail.example"] as Map<*, *>
        assertEquals("Jane", (application["request"] as Map<*, *>)["firstName"])
        open(back)
        assertTrue("under review", ApprovalChecker.isPending())
        waitFor { message() == activity.getString(R.string.txt_fnbo_approved) }
        assertEquals(activity.getString(R.string.txt_fnbo_approved), message())
        assertEquals("APPROVED", application["status"])
        assertFalse(ApprovalChecker.isPending())
    }

    @Test
    fun anApplicationTheBankDeclinesSaysSo() {
        signIn("sam.driver@mail.example", "Road-trip-77")
        open(applyAtTheBank())
        waitFor { message() == activity.getString(R.string.txt_fnbo_declined) }
        assertEquals(activity.getString(R.string.txt_fnbo_declined), message())
        assertFalse(ApprovalChecker.isPending())
    }

    @Test
    fun theCardsLinkShowsTheDecisionWhenTheScreenThatReadTheStatusIsGone() {
        signIn("jane.citizen@mail.example", "Fuel-up-2024")
        open(applyAtTheBank())
        main.pause().resume() // the link's forwarding screen has closed: the main screen shows again
        // The main screen closes while the bank reviews the application; the card's link opens a new one.
        main.pause().stop().destroy()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = main.get()
        waitFor { shown() is DefaultHomeScreenFragment }
        open("bpme://fnbo_screen")
        waitFor { message() == activity.getString(R.string.txt_fnbo_approved) }
        assertEquals(activity.getString(R.string.txt_fnbo_approved), message())
        assertFalse(ApprovalChecker.isPending())
    }
}
