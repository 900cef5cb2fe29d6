package app

import android.os.Looper
import com.bp.mobile.bpme.aus.R
import o.PendingText
import o.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The landing page's play-video action (behind MainActivity's integrity blocks, see ShadowMainActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class], instrumentedPackages = ["app."])
class LandingPlayVideoTest {

    @After
    fun stopContainer() = stopKoin()

    @Test
    fun playVideoStartsThePlayerWithTheUrl() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) as SplashFragment
        splash.openLandingPage()
        shadowOf(Looper.getMainLooper()).idle()
        val landing = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        assertEquals(LandingFragment::class.java, landing!!.javaClass)

        shadowOf(activity).clearNextStartedActivities() // the landing's notification permission request
        // No video pending: the action starts nothing.
        ButtonSchemes.trigger(ButtonSchemes.ButtonSchemeType.PLAY_VIDEO)
        assertNull(shadowOf(activity).nextStartedActivity)

        PendingText.pendingText = "https://media.example/videos/how-to-pay.mp4"
        ButtonSchemes.trigger(ButtonSchemes.ButtonSchemeType.PLAY_VIDEO)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        assertEquals("https://media.example/videos/how-to-pay.mp4", started.getStringExtra("VIDEO_URL"))

        // The player's own start stops in its integrity checks, which run before super.onCreate.
        assertThrows(Throwable::class.java) { Robolectric.buildActivity(VideoPlayerActivity::class.java, started).create() }
    }
}
