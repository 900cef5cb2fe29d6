package o

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/**
 * The tutorials screen (TutorialFragment's CMS tiles) from the More tab's tutorials row, behind
 * MainActivity's and MoreFragment's integrity blocks (ShadowMainActivity, ShadowMoreFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowMoreFragment::class], instrumentedPackages = ["app.", "o."])
class TutorialsTest {

    @After
    fun reset() {
        stopKoin()
        System.clearProperty("launchdarkly.flags.file")
    }

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(root: View): List<String> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else if (root is TextView && root.visibility == View.VISIBLE) listOf(root.text.toString())
        else emptyList()

    @Test
    fun theTutorialsRowShowsTheServersTutorials() {
        val flags = File.createTempFile("flags", ".json").apply { writeText("""{"enable-app-tutorials": true}"""); deleteOnExit() }
        System.setProperty("launchdarkly.flags.file", flags.path)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        activity.navigationView.findViewById<View>(R.id.navigation_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        shown()!!.requireView().findViewById<MoreItemView>(R.id.tutorials).findViewById<View>(R.id.item).performClick()
        waitFor { shown() is TutorialFragment }
        val tiles = shown()!!.requireView().findViewById<RecyclerView>(R.id.tiles)
        waitFor { (tiles.adapter?.itemCount ?: 0) > 0 && tiles.childCount > 0 }

        assertEquals(3, tiles.adapter!!.itemCount)
        assertTrue(texts(tiles).toString(), texts(tiles).containsAll(listOf("Learn the app", "How to pay for fuel")))

        // A tile leads to its redirect address (o/TileAdapter.kt): here one of the app's own links.
        while (shadowOf(activity).nextStartedActivity != null) continue
        (0 until tiles.childCount).map { tiles.getChildAt(it) }.first { "How to pay for fuel" in texts(it) }.performClick()
        assertEquals("bpme://tutorial_dialog?deepLinkSub1=pay_for_fuel_tutorial", shadowOf(activity).nextStartedActivity?.dataString)
    }
}
