package app

import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The green button (app/GreenButtonKt.java, Java written as the Compose compiler lowers a composable) runs on the
 * build's Compose runtime: its label shows under its test tag and a click runs the caller's action. Nothing in the tree
 * calls it yet, so the test composes it as a caller would.
 */
@RunWith(RobolectricTestRunner::class)
class GreenButtonTest {

    @After
    fun reset() {
        // The app's start (Koin) goes with the test, as in the other tests.
        stopKoin()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun theGreenButtonShowsItsLabelUnderItsTagAndRunsTheClick() {
        val activity = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        var clicks = 0
        val view = ComposeView(activity)
        // The caller gives height, tag, enabled, label, corner radius and click; style (16) and colours (64) default.
        view.setContent {
            GreenButtonKt.GreenButton(46f, "pay", true, "Pay for fuel", null, 5f, null, { clicks++ },
                UiComposer(currentComposer), 0, 16 or 64)
        }
        activity.setContentView(view)
        fun button(): SemanticsNode? = (view.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode
            ?.let { root -> nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "testTag_button_pay" } }
        var waited = 0
        while (button() == null && waited++ < 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val texts = nodes(button()!!).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
        assertEquals(listOf("Pay for fuel"), texts)
        nodes(button()!!).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, clicks)
    }
}
