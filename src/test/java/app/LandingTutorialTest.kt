package app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.cmslibrary.ui.tutorial.TutorialLayout
import com.bp.mobile.bpme.commonlibrary.ui.tutorial.HeightWrappingViewPager
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.TimeUnit

/**
 * The landing page's tutorial pages: TutorialLayout asks the CMS (the local server) for its screen's
 * tutorial container through the Apollo client, and shows the pages with their dots.
 * Behind MainActivity's integrity blocks (ShadowMainActivity) and the one in the image adapter (ShadowImageAdapter).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowImageAdapter::class], instrumentedPackages = ["app.", "o.AndroidDisplayInformation"])
class LandingTutorialTest {

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Runs the main looper (and the splash's frame clock) until [done], for up to about 20 s. */
    private fun waitFor(clock: TestScheduler? = null, done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            clock?.advanceTimeBy(42, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shownTitles(root: View): List<String> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { shownTitles(root.getChildAt(it)) }
        else if (root.id == R.id.tutorial_page_title && root.visibility == View.VISIBLE) listOf((root as TextView).text.toString())
        else emptyList()

    @Test
    fun landingPageShowsTheScreensTutorialPagesWithDots() {
        val frameClock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { frameClock }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor(frameClock) { shown() is LandingFragment }
        val view = shown()!!.requireView()
        val pager = view.findViewById<HeightWrappingViewPager>(R.id.landingPageViewPager)
        val dots = view.findViewById<TabLayout>(R.id.tabLayout2)

        waitFor { shownTitles(pager).size == 2 }
        assertEquals(3, pager.adapter?.count)
        assertEquals(3, dots.tabCount)
        assertEquals(listOf("Find fuel near you", "Pay at the pump"), shownTitles(pager))

        dots.getTabAt(2)!!.select()
        waitFor { "Earn rewards as you go" in shownTitles(pager) }
        assertEquals(2, pager.currentItem)
        assertTrue(shownTitles(pager).contains("Earn rewards as you go"))
    }

    @Test
    fun aScreenWithoutTutorialsTakesTheLayoutsErrorPath() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A screen that the CMS holds no tutorial container for.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.screenName, "@string/deep_link_stamp_card").build()
        val layout = TutorialLayout(activity, attrs)
        var errors = 0
        layout.onLoadingTutorialError = { errors++ }
        layout.fragmentManager = activity.supportFragmentManager
        activity.setContentView(layout)

        waitFor { errors > 0 }
        assertEquals(1, errors)
        assertEquals(0, layout.findViewById<HeightWrappingViewPager>(R.id.landingPageViewPager).adapter?.count ?: 0)
    }
}

/**
 * Test only: the tutorial page's image adapter begins with an integrity block that needs the hidden runtime, which
 * the app does not have. The test begins behind it: the adapter reads the image's url, as its code does after the block.
 */
@Implements(className = "o.AndroidDisplayInformation\$ImageAdapter", isInAndroidSdk = false)
class ShadowImageAdapter {
    @Implementation
    fun read(reader: JsonReader, decoder: CustomScalarAdapters): TutorialContainerQuery.Image {
        var url: String? = null
        while (reader.selectName(listOf("url")) == 0) {
            url = NullableStringAdapter.fromJson(reader, decoder)
        }
        return TutorialContainerQuery.Image(url)
    }
}
