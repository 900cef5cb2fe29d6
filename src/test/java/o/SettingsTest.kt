/*
 * Walks the settings screen of a set-up MainActivity, reached through the More tab or the settings
 * deep link. It checks which rows show, where rows lead, and what is stored on the device or sent
 * to the identity service. Feature flags come from a temporary JSON file named by a system
 * property, which reset clears. Signed-in tests use HostedLogin.signIn and confirm sent changes by
 * reading the local server's consent table through ServerState. Clicks are followed by idling the
 * main looper so fragment changes take effect, and asynchronous results are awaited with waitFor.
 */
package o

import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.settingslibrary.ui.customviews.MoreItemView
import com.google.android.material.switchmaterial.SwitchMaterial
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
import org.robolectric.shadows.ShadowDialog
import session.ServerState
import session.HostedLogin
import session.waitFor
import java.io.File

/**
 * The More tab's settings row opens the settings with their rows; behind MainActivity's and
 * MoreFragment's integrity blocks (ShadowMainActivity, ShadowMoreFragment). A signed-in user is a
 * session made by the app's own sign-in (HostedLogin); consents come from the local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowMoreFragment::class, o.ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class SettingsTest {

    @After
    fun reset() {
        // Koin is stopped so the next test's MainActivity can start it again. Clearing the
        // property returns later tests to flags off.
        stopKoin()
        System.clearProperty("launchdarkly.flags.file")
    }

    /**
     * Runs every task queued on the main looper, including the fragment transactions that clicks
     * start.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The fragment in the navigation container, or null when none is attached.
     */
    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    /** The More tab, then its settings row. */
    private fun settings(activity: MainActivity): View {
        activity.navigationView.findViewById<View>(R.id.navigation_more).performClick()
        idle()
        // The settings row is a MoreItemView; its inner item view takes the click, not the row
        // itself.
        activity.shown()!!.requireView().findViewById<MoreItemView>(R.id.settings).findViewById<View>(R.id.item).performClick()
        idle()
        assertTrue("settings shown, was ${activity.shown()}", activity.shown() is SettingsFragment)
        return activity.shown()!!.requireView()
    }

    /**
     * Returns VISIBLE, INVISIBLE or GONE for the child with that id, and throws if no such child
     * exists.
     */
    private fun View.visibilityOf(id: Int) = findViewById<View>(id).visibility

    @Test
    fun theSettingsRowOpensTheSettingsWhoseRowsOpenTheirScreens() {
        // There is no sign-in and no flags file, so the screen is signed out with flags off.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A debuggable build has the debug menu.
        activity.applicationInfo.flags = activity.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val view = settings(activity)

        // The version row shows the app's own version name with its label.
        assertEquals("Version 5.39.11", view.findViewById<TextView>(R.id.app_version_text).text.toString())
        listOf(R.id.logout_button, R.id.activity_tracking, R.id.tutorial_text, R.id.faq_text, R.id.view_terms_text, R.id.view_privacy_text)
            .forEach { assertEquals(view.resources.getResourceEntryName(it), View.VISIBLE, view.visibilityOf(it)) }
        // Signed out, with the flags off: no account rows, no consents.
        listOf(R.id.change_password_text, R.id.update_phone_number_text, R.id.delete_bp_account_button, R.id.privacy_section)
            .forEach { assertEquals(view.resources.getResourceEntryName(it), View.GONE, view.visibilityOf(it)) }

        // The debug menu shows only because the debuggable flag was set before the screen was
        // built.
        view.findViewById<View>(R.id.debug_settings_menu).performClick()
        idle()
        assertTrue("flags shown, was ${activity.shown()}", activity.shown() is FlagsFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // After returning to settings, the flag is cleared again so the rest of the test runs as a
        // non-debuggable build.
        activity.applicationInfo.flags = activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()

        // The terms open in the browser.
        view.findViewById<View>(R.id.view_terms_text).performClick()
        // The terms row starts an activity whose data is the terms URL, rather than opening an
        // in-app page.
        assertEquals("https://www.app.example/terms-and-conditions", shadowOf(activity).nextStartedActivity.dataString)

        // Activity tracking: on until switched off; switching it off is stored and explained.
        view.findViewById<View>(R.id.activity_tracking).performClick()
        idle()
        val tracking = activity.shown()
        assertTrue("activity tracking shown, was $tracking", tracking is ActivityTrackingFragment)
        val switch = tracking!!.requireView().findViewById<SwitchMaterial>(R.id.activity_tracking)
        // Tracking counts as on while nothing has been stored.
        assertTrue(switch.isChecked)
        // Keeping the earlier dialog lets the wait tell the new explanation dialog apart from any
        // dialog shown before.
        val before = ShadowDialog.getLatestDialog()
        switch.isChecked = false
        waitFor("tracking off explained") { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        // With true as the default, this passes only if false was actually written.
        assertFalse(activity.getAppPreferences().getBoolean(TrackingRepositoryImpl.TRACKING_KEY, true))
    }

    @Test
    fun aSignedInUserSeesTheirConsentsAndTheFlaggedRowsAndASwitchChangeIsSent() {
        // These two flags turn on the delete-account and phone-number rows. deleteOnExit removes
        // the file when the JVM ends.
        val flags = File.createTempFile("flags", ".json").apply {
            writeText("""{"enable-delete-account-flow": true, "enable-phone-number-updates": true}""")
            deleteOnExit()
        }
        System.setProperty("launchdarkly.flags.file", flags.path)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")

        // The settings link (the account navigator, through app/FeatureFlagRepository.kt's openMainScreen).
        DeeplinkDestination.SETTINGS.action(activity, DeeplinkDestination.SETTINGS.url)
        idle()
        // The deep link must land on the same SettingsFragment that the More tab route opens.
        assertTrue("settings shown, was ${activity.shown()}", activity.shown() is SettingsFragment)
        val view = activity.shown()!!.requireView()
        listOf(R.id.change_password_text, R.id.update_phone_number_text, R.id.delete_bp_account_button)
            .forEach { assertEquals(view.resources.getResourceEntryName(it), View.VISIBLE, view.visibilityOf(it)) }
        // Jane's consents at the identity service: marketing by email and SMS, no personalised offers.
        waitFor("consents shown") { view.visibilityOf(R.id.privacy_section) == View.VISIBLE }
        // The switches follow the account's consent records at the local server, which load before
        // the privacy section appears.
        assertTrue(view.findViewById<SwitchMaterial>(R.id.bp_marketing_email).isChecked)
        assertTrue(view.findViewById<SwitchMaterial>(R.id.bp_marketing_sms).isChecked)
        assertFalse(view.findViewById<SwitchMaterial>(R.id.bp_marketing_postal).isChecked)
        assertFalse(view.findViewById<SwitchMaterial>(R.id.bp_personal).isChecked)

        // Sign out asks first (the app's logout dialog).
        view.findViewById<View>(R.id.logout_button).performClick()
        idle()
        // The dialog is found by its tag. Dismissing it cancels the sign-out, so the session stays
        // for the consent change that follows.
        val logout = activity.supportFragmentManager.findFragmentByTag(LogoutWithVerifyPhoneDialogFragment.TAG) as LogoutWithVerifyPhoneDialogFragment
        logout.dismiss()
        idle()

        // Leaving the screen sends the changed switch; the service keeps it.
        view.findViewById<SwitchMaterial>(R.id.bp_personal).isChecked = true
        // The changed switch is sent only when the screen is left, so going back is what triggers
        // the send.
        activity.onBackPressedDispatcher.onBackPressed()
        // The consent table maps an email to a list of records. The wait passes once an accepted
        // Personal Marketing record appears.
        waitFor("consent sent") {
            @Suppress("UNCHECKED_CAST")
            val records = ServerState.table("idp.consents")["jane.citizen@mail.example"] as List<Map<String, Any?>>?
            records?.any { it["Type__c"] == "Personal Marketing" && it["Accepted__c"] == true } == true
        }
    }

    @Test
    fun aSignedInUsersActivityTrackingIsTheAccountsChoiceAtTheIdentityService() {
        val jane = "jane.citizen@mail.example"
        // Removing the account's records first leaves no accepted Track and Target consent,
        // whatever an earlier test stored.
        ServerState.table("idp.consents").remove(jane)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.signIn(activity, jane, "Fuel-up-2024")
        DeeplinkDestination.SETTINGS.action(activity, DeeplinkDestination.SETTINGS.url)
        idle()
        activity.shown()!!.requireView().findViewById<View>(R.id.activity_tracking).performClick()
        idle()
        assertTrue(activity.shown() is ActivityTrackingFragment)
        val switch = activity.shown()!!.requireView().findViewById<SwitchMaterial>(R.id.activity_tracking)
        // Jane's account has not accepted "Track and Target": the screen and the device's analytics follow it.
        waitFor("the account's choice") { !switch.isChecked }
        // Reading with a default of true proves that false was written to follow the account.
        assertFalse(activity.getAppPreferences().getBoolean(TrackingRepositoryImpl.TRACKING_KEY, true))

        // Switching on must reach both the identity service and the device preference, and the two
        // waits check each.
        switch.isChecked = true
        waitFor("kept at the service") {
            @Suppress("UNCHECKED_CAST")
            val records = ServerState.table("idp.consents")[jane] as List<Map<String, Any?>>?
            records?.any { it["Type__c"] == "Track and Target" && it["Accepted__c"] == true } == true
        }
        // The default is false here, so only a stored true passes.
        waitFor("the device follows") { activity.getAppPreferences().getBoolean(TrackingRepositoryImpl.TRACKING_KEY, false) }
    }

    @Test
    fun changePasswordOpensTheIdentityServicesPageForTheSession() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        DeeplinkDestination.SETTINGS.action(activity, DeeplinkDestination.SETTINGS.url)
        idle()
        activity.shown()!!.requireView().findViewById<View>(R.id.change_password_text).performClick()
        idle()
        // The change-password row opens a WebPageFragment whose page URL is passed in its
        // arguments.
        val page = Uri.parse(activity.shown()!!.requireArguments().getString(WebPageFragment.URL))
        // The sid parameter carries the current access token, tying the page to this session.
        assertEquals(AccessTokenReader.read(activity)!!.accessToken, page.getQueryParameter("sid"))
        // getQueryParameter decodes the value, so retURL is compared in its decoded form.
        assertEquals("REIDP_ChangePassword?expId=EXPERIENCE_ID&purposeVal=RESET_PASSWORD", page.getQueryParameter("retURL"))
    }
}
