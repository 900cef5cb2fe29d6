package o

import android.os.Looper
import com.microsoft.appcenter.crashes.utils.ErrorLogHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start (BPApplication) installs the crash handler; the defaults provider's check stays in force. */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    @After
    fun stopContainer() = stopKoin()

    @Test
    fun anUncaughtCrashIsKeptThenHandedOn() {
        RuntimeEnvironment.getApplication()
        // App Center starts its crash service on its own thread; then the handler is installed.
        var waited = 0
        while (Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler && waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val handler = Thread.getDefaultUncaughtExceptionHandler() as CrashHandler
        // The handler before it would end the test's process: a recording one stands in for it. It records this
        // thread's crashes only: an earlier test's background thread may still end in a crash of its own.
        val handedOn = mutableListOf<Throwable>()
        val testThread = Thread.currentThread()
        handler.defaultHandler = Thread.UncaughtExceptionHandler { t, e -> if (t === testThread) handedOn.add(e) }
        val kept = ErrorLogHelper.getStoredErrorLogFiles().toSet()

        val crash = IllegalStateException("pump screen crashed")
        handler.uncaughtException(Thread.currentThread(), crash)

        assertEquals(listOf(crash), handedOn)
        val added = ErrorLogHelper.getStoredErrorLogFiles().filterNot { it in kept }.map { it.readText() }
            .filter { it.contains("pump screen crashed") }
        assertEquals(1, added.size)
        assertTrue(added[0], added[0].contains("IllegalStateException"))
    }

    @Test
    fun theDefaultsProviderStopsAtItsIntegrityCheck() {
        // The platform starts it before the application; its check decodes strings the tree does not hold.
        assertThrows(Throwable::class.java) { Robolectric.setupContentProvider(DefaultsProvider::class.java) }
    }
}
