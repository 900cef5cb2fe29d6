package app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.deeplink.DeepLinkForwardingActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import o.Message
import o.PendingText
import o.VideoPlayerActivity
import org.junit.After
import org.junit.Before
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

    /**
     * The swoosh frames run on the computation scheduler; a clock that stands keeps each test's splash on screen (else
     * the landing page may follow a second later, before the checks, or in the next test's activity).
     */
    @Before
    fun holdTheSplash() {
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
    }

    @After
    fun stopContainer() {
        stopKoin()
        RxJavaPlugins.reset()
        Message.Attachment.Screen.values().forEach { Message.Attachment.clearPending(it) }
    }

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

    @Test
    fun thePlayVideoLinkPlaysItsUrlAndWithoutOneStartsNothing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) as SplashFragment).openLandingPage()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).clearNextStartedActivities() // the landing's notification permission request
        fun open(link: String) {
            Robolectric.buildActivity(DeepLinkForwardingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                .create()
            main.pause().resume()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The players started since the last look (the forwarding activity brings the main screen back too).
        fun players() = generateSequence { shadowOf(activity).nextStartedActivity }
            .filter { it.component?.className == VideoPlayerActivity::class.java.name }.toList()

        open("bpme://play_video")
        assertEquals(emptyList<Intent>(), players())

        open("bpme://play_video?deepLinkSub1=https://media.example/videos/how-to-pay.mp4")
        assertEquals("https://media.example/videos/how-to-pay.mp4", players().single().getStringExtra("VIDEO_URL"))
    }
}
