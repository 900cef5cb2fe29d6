/*
 * Robolectric tests that open the help centre from the More tab and check its rows. help() taps
 * the More tab, then the help row, running the main looper after each tap so the fragment change
 * lands. It returns the help screen's view; the tests then click its rows and check the intents
 * those clicks start, or read the chatbot row's visibility. A flag file named by a system
 * property, set before the activity is built, turns the chatbot row on.
 */
package o

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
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
import java.net.HttpURLConnection
import java.net.URL

/**
 * The More tab's help row opens the help centre, whose rows open their web pages (served by the
 * local server); behind MainActivity's and MoreFragment's integrity blocks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowMoreFragment::class], instrumentedPackages = ["app.", "o."])
class HelpTest {

    @After
    fun reset() {
        stopKoin()
        // Cleared so the next test's activity is built without the chatbot flag file.
        System.clearProperty("launchdarkly.flags.file")
    }

    /**
     * Runs the tasks queued on the main looper, including fragment transactions started by a
     * click, so the next lookup sees the new screen.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    /** The More tab, then its help row. */
    private fun help(activity: MainActivity): View {
        activity.navigationView.findViewById<View>(R.id.navigation_more).performClick()
        idle()
        // The click goes to the inner item view of the MoreItemView, not the row itself.
        activity.shown()!!.requireView().findViewById<MoreItemView>(R.id.help).findViewById<View>(R.id.item).performClick()
        idle()
        assertTrue("help shown, was ${activity.shown()}", activity.shown() is DefaultHelpFragment)
        return activity.shown()!!.requireView()
    }

    private fun fetch(url: String): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        // The body is read only on 200, because HttpURLConnection's inputStream throws on error
        // statuses such as 404; otherwise it stays empty.
        val body = if (connection.responseCode == 200) connection.inputStream.bufferedReader().readText() else ""
        return connection.responseCode to body
    }

    @Test
    fun theHelpRowOpensTheHelpCentreWhoseRowsOpenTheirPages() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = help(activity)
        // The chatbot flag is off: no chatbot row.
        assertEquals(View.GONE, view.findViewById<View>(R.id.give_feedback).visibility)

        mapOf(
            R.id.terms_and_conditions to "https://content.example/terms-and-conditions",
            R.id.privacy_statement to "https://content.example/privacy-statement",
            R.id.tutorials to "https://www.app.example/how-to-use-the-app",
            R.id.faqs to "https://www.app.example/faqs"
        ).forEach { (row, url) ->
            view.findViewById<View>(row).performClick()
            // nextStartedActivity takes the oldest started intent not yet checked, so each click
            // is paired with its own URL in the map's insertion order.
            assertEquals(url, shadowOf(activity).nextStartedActivity.dataString)
        }
        val (status, page) = fetch("https://www.app.example/faqs")
        assertEquals(200, status)
        assertTrue(page, page.contains("<h1>FAQs</h1>"))
        // Only the status is checked; the body here is empty.
        assertEquals(404, fetch("https://www.app.example/no-such-page").first)
    }

    @Test
    fun theChatbotFlagShowsTheChatbotRow() {
        // The file must exist and the property be set before the activity is built on the next
        // lines.
        val flags = File.createTempFile("flags", ".json").apply { writeText("""{"enable-chatbot": true}"""); deleteOnExit() }
        System.setProperty("launchdarkly.flags.file", flags.path)
        val view = help(Robolectric.buildActivity(MainActivity::class.java).setup().get())

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.give_feedback).visibility)
    }
}
