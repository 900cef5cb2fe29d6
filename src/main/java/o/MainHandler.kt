/*
 * Provides a lazily built Handler on the main Looper, and packs a Drawable's intrinsic width and
 * height into one value.
 */
package o

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

/**
 * Built on the first read of mainHandler, with no locking.
 */
private val mainHandlerLazy = lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}

fun Drawable.intrinsicSize(): PackedSize {
    return if (this.intrinsicWidth >= 0 && this.intrinsicHeight >= 0) {
        // Width bits in the upper 32 bits, height bits in the lower 32 bits
        PackedSize(
            (this.intrinsicWidth.toFloat().toBits().toLong() shl 32) or
                (this.intrinsicHeight.toFloat().toBits().toLong() and 0xffffffffL)
        )
    } else {
        // A negative dimension, such as the -1 a Drawable reports when it has no intrinsic size,
        // yields unspecified.
        PackedSize.unspecified
    }
}

val mainHandler: Handler get() = mainHandlerLazy.value
