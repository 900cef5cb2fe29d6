package o

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.HostedLogin

/**
 * The car wash add-on of pay for fuel (the site's car washes from the wallet service, the local server; the chosen
 * one is what the visit carries) and the account's car washes row (the codes of the user's unexpired washes).
 * Signed in with the sign-in's own session, behind MainActivity's integrity blocks (ShadowMainActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class CarWashTest {
    private lateinit var activity: MainActivity

    private fun signIn(email: String, password: String) {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.online(activity)
        HostedLogin.exchange(activity, email, password)
        // The signed-in home replaces the splash first.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is DefaultHomeScreenFragment }
    }

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        FRUser.saveToken(null)
        CarWashRegistry.select(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 500) {
            idle()
            Thread.sleep(10)
        }
    }

    private fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)!!

    private fun openCarWashes(): View {
        DeeplinkDestination.ACCOUNT.action(activity, DeeplinkDestination.ACCOUNT.url)
        idle()
        shown().requireView().findViewById<View>(R.id.car_washes_container).performClick()
        idle()
        assertTrue(shown() is CarWashesFragment)
        val view = shown().requireView()
        // The codes come from the wallet service: wait for the list or the no-car-washes state.
        waitFor {
            view.findViewById<RecyclerView>(R.id.car_washes_recycler_view).adapter!!.itemCount > 0 ||
                view.findViewById<View>(R.id.no_car_washes_text_view).visibility == View.VISIBLE
        }
        return view
    }

    private fun selectCarWash(): View {
        PayForFuelSession.getInstance().externalId = "AU-3006-SB"
        activity.showFragment(SelectCarWashFragment(), true, false)
        idle()
        return shown().requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aChosenCarWashIsCarriedByTheVisit() {
        signIn("jane.citizen@mail.example", "Fuel-up-2024")
        val view = selectCarWash()
        val grid = view.findViewById<RecyclerView>(R.id.car_wash_recycler_view)
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        // The site's one available car wash (its resources at the payments service).
        assertEquals(1, grid.adapter!!.itemCount)
        assertEquals("Select a car wash", view.text(R.id.left_next_button))
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals("carwash-express", CarWashRegistry.current()!!.id)
        assertEquals("Add Express Wash", view.text(R.id.left_next_button))
        assertEquals("$12.00", view.text(R.id.right_next_button))
        // Skip: the visit goes on without a car wash.
        view.findViewById<View>(R.id.skip).performClick()
        idle()
        assertNull(CarWashRegistry.current())
    }

    @Test
    fun theAccountShowsTheCodesOfUnexpiredWashesOnly() {
        signIn("jane.citizen@mail.example", "Fuel-up-2024")
        val view = openCarWashes()
        val list = view.findViewById<RecyclerView>(R.id.car_washes_recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The 2024 wash has expired: only the deluxe wash's code shows.
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("48213", row.text(R.id.code_text_view))
        assertEquals("Deluxe Wash", row.text(R.id.car_wash_type_text_view))
        assertEquals("31/12/2099", row.text(R.id.expiry_date_text_view))
    }

    @Test
    fun aUserWithoutWashesSeesThatThereAreNone() {
        signIn("sam.driver@mail.example", "Road-trip-77")
        val view = openCarWashes()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.no_car_washes_text_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.car_washes_recycler_view).visibility)
    }
}
