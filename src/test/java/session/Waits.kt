package session

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (about ten seconds at most), then asserts it, naming [what] it waited for. */
fun waitFor(what: String, done: () -> Boolean) {
    var waited = 0
    while (!done() && waited++ < 1000) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(what, done())
}
