/*
 * Writes a flags file with one flag on, names it in a system property, opens the flags screen in a
 * newly built activity, and reads the list's switches. It then turns that switch off and checks
 * FeatureFlagManager. The stored flag list reflects the change at once, and checkFlag returns the
 * local value only while the application info carries the debuggable bit. Reset clears the
 * property and stops Koin.
 */
package o

import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.FeatureFlagManager
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.google.android.material.switchmaterial.SwitchMaterial
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The debug menu's feature flags over the LaunchDarkly stand-in's flags file, behind MainActivity's
 * check (ShadowMainActivity). Settings' debug menu row opens the screen in the main activity (Authenticator.newFlagsFragment()).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class], instrumentedPackages = ["app."])
class FeatureFlagsMenuTest {

    @After
    fun reset() {
        // Cleared so later tests do not read this test's file.
        System.clearProperty("launchdarkly.flags.file")
        stopKoin()
    }

    @Test
    fun aFlagIsShownAndItsOverrideCountsOnlyInADebuggableBuild() {
        // Only scan-and-go is set in the file; the other flags keep their defaults.
        val flags = File.createTempFile("flags", ".json").apply { writeText("{\"scan-and-go\": true}") }
        System.setProperty("launchdarkly.flags.file", flags.path)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Shows the screen directly rather than through the settings row; the idle lets the
        // transaction commit and the list bind.
        activity.showFragment(FlagsFragment.newInstance(), true, false)
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.debug_ld_flag_recyclerview)
        // Each child of the list is one switch, and only rows laid out as children are counted,
        // which is six here.
        val switches = (0 until list.childCount).map { list.getChildAt(it) as SwitchMaterial }
        assertEquals(6, switches.size)
        val scanAndGo = switches.single { it.text == "Scan and Go" }
        assertTrue(scanAndGo.isChecked)
        // A flag absent from the file shows as unchecked.
        assertFalse(switches.single { it.text == "Digital Stamp Card" }.isChecked)

        // Turned off: the debug build takes the local value, a release build still asks LaunchDarkly.
        scanAndGo.performClick()
        // The click writes the override into the manager's stored list at once.
        assertFalse(FeatureFlagManager.getFeatureFlags().single { it.flagKey == "scan-and-go" }.enabled)
        // Sets the debuggable bit on the activity's application info, so checkFlag takes the debug
        // path.
        activity.applicationInfo.flags = activity.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        assertFalse(FeatureFlagManager.checkFlag(activity, "scan-and-go"))
        // A key that is not in the debug menu's list also gives false on this path.
        assertFalse(FeatureFlagManager.checkFlag(activity, "not-a-debug-menu-flag"))
        // Clears only the debuggable bit and keeps the others; with it gone, checkFlag again
        // returns true for the flag the file turned on.
        activity.applicationInfo.flags = activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        assertTrue(FeatureFlagManager.checkFlag(activity, "scan-and-go"))
    }
}
