package app

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.AppComponents
import o.getAppPreferences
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import session.HostedLogin

/**
 * A signed-in user signs out; the test begins behind MainActivity's integrity blocks
 * (ShadowMainActivity). The user signs in with an account of the local server's data (HostedLogin).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, o.ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class SignOutTest {

    private lateinit var activity: MainActivity

    @Before
    fun onAScreen() {
        // The token is revoked on the io scheduler: here on the test's thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Signed in with the server's account, on a screen above the signed-in one. */
    private fun signIn(email: String, password: String) {
        HostedLogin.signIn(activity, email, password)
        activity.showFragment(Fragment(), true, false)
        idle()
    }

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    private fun assertSignedOutOnLanding() {
        val prefs = activity.getAppPreferences()
        listOf("login_bp_me_access_token_response", "user_info", "user_id").forEach { assertFalse(it, prefs.contains(it)) }
        assertTrue("landing page shown, was ${shown()}", shown() is LandingFragment)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun theMenusSignOutItemEndsTheSessionAndShowsTheLandingPage() {
        signIn("jane.citizen@mail.example", "Fuel-up-2024")
        val item = RoboMenuItem(R.id.sign_out_navigation_menu_item)
        // As MainActivity hands a selected item to the libraries: the onboarding library takes it.
        assertTrue(ComponentRegistry.getInstance().menuActionHandlers.any { it.onMenuItemSelected(activity, item) })
        idle()

        assertSignedOutOnLanding()
    }

    @Test
    fun anUnverifiedMobileIsOfferedVerificationBeforeSignOut() {
        // Sam's number and e-mail address are not verified.
        signIn("sam.driver@mail.example", "Road-trip-77")
        // From Settings: verifying only closes the prompt; the user stays signed in.
        AppComponents.instance = AppComponents()
        AppComponents.instance.dialogs.showLogoutDialog(activity, activity.supportFragmentManager, true)
        idle()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Verify your account", shadowOf(dialog).title.toString())
        assertEquals("Verify now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(activity.getAppPreferences().contains("login_bp_me_access_token_response"))

        // Elsewhere the same prompt lets the user sign out anyway.
        AppComponents.instance.dialogs.showLogoutDialog(activity, activity.supportFragmentManager, false)
        idle()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Sign out", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag(o.LogoutWithVerifyPhoneDialogFragment.TAG))
        assertSignedOutOnLanding()
    }

    @Test
    fun aVerifiedMobilesOwnerIsToldTheyCanSignBackInWithIt() {
        signIn("jane.citizen@mail.example", "Fuel-up-2024")
        AppComponents.instance = AppComponents()
        AppComponents.instance.dialogs.showLogoutDialog(activity, activity.supportFragmentManager, true)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.logout_dialog_message_phone_verified), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()

        assertSignedOutOnLanding()
    }
}
