package o

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Every method takes a Density and returns an Int.
 */
interface MotionButton {

    fun IconCompatParcelizer(scrollBy: Density): Int

    fun RemoteActionCompatParcelizer(scrollBy: Density, rangeUpdate: LayoutDirection): Int

    fun read(scrollBy: Density): Int

    fun write(scrollBy: Density, rangeUpdate: LayoutDirection): Int

    companion object CustomActionResultReceiver
}
