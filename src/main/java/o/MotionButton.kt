package o

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Insets: each side in pixels for a Density (left and right also for a LayoutDirection).
 */
interface MotionButton {

    fun getBottom(density: Density): Int

    fun getRight(density: Density, layoutDirection: LayoutDirection): Int

    fun getTop(density: Density): Int

    fun getLeft(density: Density, layoutDirection: LayoutDirection): Int

    companion object CustomActionResultReceiver
}
