package o

import android.view.ViewGroup
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import app.ShadowVerifyAccountDialog
import com.bp.mobile.bpme.aus.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.forgerock.android.auth.FRUser
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.HostedLogin
import session.ServerState
import session.waitFor

/**
 * Verification on the classic home: a signed-in user whose address is not verified is offered the app's one verification
 * dialog (VerifyAccountDialog, which the home names EmailVerificationBenefitsDialogFragment); its resend reaches the
 * e-mail verification service and the home shows its "email sent" banner. Behind MainActivity's integrity blocks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowVerifyAccountDialog::class, ShadowRatingDialogFragment::class],
    instrumentedPackages = ["app.", "o."])
class EmailVerificationTest {

    @Before
    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        FRUser.saveToken(null)
        // The service allows one resend a while: each test's resends for Sam start afresh.
        ServerState.table("email.sent").remove("sam.driver@mail.example")
    }

    private fun emailsSentTo(email: String): Int {
        val url = "https://login.example/test/email-verification?email=$email"
        return OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { JSONObject(it.body!!.string()).getInt("sent") }
    }

    @Test
    fun theClassicHomeOffersTheVerificationDialogAndShowsTheSentBanner() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.online(activity)
        HostedLogin.exchange(activity, "sam.driver@mail.example", "Road-trip-77")
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor("classic home shown, was ${shown()}") { shown() is DefaultHomeScreenFragment }
        fun dialog() = shown()!!.childFragmentManager.findFragmentByTag("EmailVerificationBenefitsDialogFragment") as VerifyAccountDialog?
        waitFor("verification dialog shown") { dialog()?.view != null }

        dialog()!!.requireView().findViewById<android.view.View>(R.id.resend_email_button).performClick()
        waitFor("resend confirmed") { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        assertEquals(1, emailsSentTo("sam.driver@mail.example"))
        val banner = activity.findViewById<ViewGroup>(R.id.banner_container)
        waitFor("banner shown") { banner.findViewById<TextView>(R.id.message_tv)?.text?.startsWith("We've sent you an email") == true }
    }
}
