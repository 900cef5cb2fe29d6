/*
 * Drives the More tab of MainActivity under Robolectric and checks its rows in three states:
 * signed out with every flag off, signed in through the hosted login, and signed in from saved
 * preferences with a flag file that switches tutorials on. Each test builds or reuses an activity,
 * taps the navigation bar's More item through moreTab, and reads the fragment placed in the
 * container. After each test the Koin context is stopped and the flag-file property is cleared, so
 * neither carries into the next test.
 */
package o

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.settingslibrary.ui.customviews.MoreItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The bottom navigation's More tab, behind MainActivity's and MoreFragment's integrity blocks
 * (ShadowMainActivity, ShadowMoreFragment) and the rewards cards screen's (ShadowLoyaltyCardsFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowMoreFragment::class, ShadowRatingDialogFragment::class, ShadowLDToastsCache::class,
    app.ShadowLoyaltyCardsFragment::class],
    instrumentedPackages = ["app.", "o.", "com.bp.mobile.bpme.commonlibrary.api.model."])
class MoreTabTest {

    @After
    fun reset() {
        stopKoin()
        // The tutorials test sets this property before it builds its activity; clearing it keeps
        // the next test's activity from seeing that flag file, which the signed-out test relies on
        // because it expects every flag off.
        System.clearProperty("launchdarkly.flags.file")
    }

    /**
     * Runs every task queued on the paused main looper, so a click's fragment transaction has
     * committed before the container is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** MainActivity with the More tab tapped. */
    private fun moreTab(activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): View {
        // Tapping the item only queues the navigation; the idle call below lets it run before the
        // lookup.
        activity.navigationView.findViewById<View>(R.id.navigation_more).performClick()
        idle()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        // The message carries the fragment actually found, so a failure shows what opened instead
        // of the More tab.
        assertTrue("More tab shown, was $shown", shown is MoreFragmentImpl)
        return shown!!.requireView()
    }

    /**
     * Only VISIBLE counts: INVISIBLE and GONE both give false, and an id missing from the layout
     * makes this throw rather than return false.
     */
    private fun View.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun theMoreTabShowsItsRowsAndTheVersion() {
        val view = moreTab()

        listOf(R.id.profile, R.id.bpme_transactions, R.id.payment_methods, R.id.settings, R.id.help, R.id.container_bp_station).forEach {
            assertTrue(view.resources.getResourceEntryName(it), view.visible(it))
        }
        assertEquals("Settings", view.findViewById<MoreItemView>(R.id.settings).findViewById<TextView>(R.id.text_view).text.toString())
        assertEquals("Version 5.39.11", view.findViewById<TextView>(R.id.version_number).text.toString())
        // Signed out, with every flag off: no rewards, secure card, passwordless or tutorials rows; the station finder's
        // section shows (the app has a station finder to open).
        listOf(R.id.container_rewards, R.id.secure_card, R.id.passwordless, R.id.tutorials).forEach {
            // Checks for GONE exactly, since an INVISIBLE row would still take up space in the
            // list.
            assertEquals(view.resources.getResourceEntryName(it), View.GONE, view.findViewById<View>(it).visibility)
        }
    }

    @Test
    fun aSignedInUsersRowsOpenTheirScreens() {
        // One activity serves every row; moreTab taps the navigation item again before each row,
        // so each click starts from the More tab and not from the screen the previous row opened.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        session.HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        // mapOf keeps insertion order, so the rows are tried top to bottom as listed.
        mapOf(
            R.id.profile to UserProfileFragment::class, R.id.bpme_transactions to PastTransactionsScreen::class,
            R.id.payment_methods to CardEntryScreen::class /* over the list */, R.id.settings to SettingsFragment::class,
            R.id.help to DefaultHelpFragment::class, R.id.station_finder to app.StationFinderFragmentImpl::class,
            R.id.rewards_card to app.LoyaltyCardsFragment::class
        ).forEach { (row, screen) ->
            moreTab(activity).findViewById<MoreItemView>(row).findViewById<View>(R.id.item).performClick()
            idle()
            val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
            // isInstance also accepts subclasses of the expected screen, and it is false for a
            // null fragment.
            assertTrue("${activity.resources.getResourceEntryName(row)} opened $shown", screen.isInstance(shown))
        }
    }

    @Test
    fun aSignedInUserGetsTheirRowsAndTheTutorialsFlagShowsTutorials() {
        // The JSON switches only the tutorials flag on; the file is removed when the JVM exits.
        val flags = File.createTempFile("flags", ".json").apply { writeText("""{"enable-app-tutorials": true}"""); deleteOnExit() }
        System.setProperty("launchdarkly.flags.file", flags.path)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Saving a token and user info under these keys, without the hosted login, is enough for
        // the More tab to show the signed-in rows, as the assertions below check.
        PrefsHelper.saveObject(activity, "login_bp_me_access_token_response",
            BPmeAccessToken(accessToken = "access-1", refreshToken = "refresh-1", tokenType = "Bearer"))
        PrefsHelper.saveObject(activity, "user_info", BPmeUserInfo(salesforceId = "0035g00000JaneAAA", firstName = "Jane"))

        val view = moreTab(activity)

        // The same four rows that are GONE when signed out must now all be VISIBLE.
        listOf(R.id.container_rewards, R.id.secure_card, R.id.passwordless, R.id.tutorials).forEach {
            assertTrue(view.resources.getResourceEntryName(it), view.visible(it))
        }
    }
}
