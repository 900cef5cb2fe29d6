package session

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.BaseSplashFragment
import com.bp.mobile.bpme.aus.R
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Lets the splash's time run as the app's run does: the main looper and the splash's frame clock ([frames], the
 * computation scheduler's stand-in; without one the real scheduler's time passes) run for three seconds, and on while
 * a splash shows: time for the splash to hand on to the next screen, and for one that came back to show it again.
 */
fun letTheSplashRun(activity: FragmentActivity, frames: TestScheduler? = null) {
    fun splash() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is BaseSplashFragment
    var ticks = 0
    while (ticks++ < 150 || splash() && ticks < 1000) {
        shadowOf(Looper.getMainLooper()).idle()
        frames?.advanceTimeBy(42, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
