package app

import android.content.Context
import android.os.Looper
import android.view.MenuItem
import android.view.View
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.BaseLibrary
import com.bp.mobile.bpme.commonlibrary.core.module.MenuActionHandler
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry
import core.DeepLinkHandler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import o.ActivityHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app starts as usual (BPApplication); the test begins behind MainActivity's integrity blocks
 * (see ShadowMainActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMainActivity::class],
    instrumentedPackages = ["app."]
)
class MainActivityTest {

    /**
     * The swoosh frames run on the computation scheduler; a clock that stands keeps each test's splash on screen (else
     * the landing page may follow a second later, before the checks, or in the next test's activity).
     */
    @Before
    fun holdTheSplash() {
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
    }

    /** Each test starts the app, and with it the container, anew. */
    @After
    fun stopContainer() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    @Test
    fun startsWithBottomNavigationAndSplashInTheContainer() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        val menu = activity.navigationView.menu
        assertEquals(5, menu.size())
        assertEquals(
            listOf(
                R.id.navigation_home,
                R.id.navigation_pay_for_fuel,
                R.id.navigation_rewards,
                R.id.navigation_pre_order_or_station_finder,
                R.id.navigation_more
            ),
            (0 until menu.size()).map { menu.getItem(it).itemId }
        )
        assertEquals(
            listOf("Home", "Pay for fuel", "Rewards", "Pre-order / Station finder", "More"),
            (0 until menu.size()).map { menu.getItem(it).title.toString() }
        )

        // The first screen, the splash, sits in the fragment container and has the bottom
        // navigation hidden (NavigationHost.setupForSplash).
        val first = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        assertTrue(first is SplashFragment)
        assertTrue(first!!.isAdded)
        assertEquals(View.GONE, activity.navigationView.visibility)

        // The base activity holds itself as the shared current activity.
        assertSame(activity, ActivityHolder.instance!!.activityRef!!.get())

        controller.pause().stop().destroy()
    }

    @Test
    fun selectingAnItemHandsItToTheRegisteredLibraries() {
        val handled = mutableListOf<Int>()
        val library = object : BaseLibrary(), MenuActionHandler {
            override fun getName() = "test"
            override fun onCreate(): Boolean {
                ComponentRegistry.getInstance().register(this)
                return true
            }

            override fun onMenuItemSelected(context: Context, menuItem: MenuItem): Boolean {
                handled.add(menuItem.itemId)
                return true
            }
        }
        library.onCreate()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigationView.selectedItemId = R.id.navigation_rewards
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(R.id.navigation_rewards), handled)
    }

    @Test
    fun aPendingDeepLinkIsTakenByItsHandlerOnResume() {
        DeepLinkHandler.handle("transaction_history", null)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // MainActivity's TRANSACTION_HISTORY handler opened it and consumed the link.
        assertNull(PendingDeepLinks.pending())
        assertNull(DeepLinkHandler.value)
    }
}
