package o

import android.view.MotionEvent

internal object PointerPacking {

    /**
     * Packs the raw x and y coordinates of a pointer into one Long, x in the high 32 bits.
     */
    fun pack(event: MotionEvent, pointerIndex: Int): Long {
        val x = event.getRawX(pointerIndex)
        val y = event.getRawY(pointerIndex)
        // Bits kept raw; masking y stops its sign extension from overwriting x.
        return getAnimatingAway.RemoteActionCompatParcelizer(
            (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL)
        )
    }
}
