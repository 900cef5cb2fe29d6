package o

import kotlinx.atomicfu.atomic

/**
 * Holds a throwable together with a flag telling whether it was handled.
 */
open class ThrowableState (
        @JvmField
        val throwable: Throwable,
        handled: Boolean = false) {

    /**
     * Atomic so the handled flag can be changed across threads without locking.
     */
    internal val _handled = atomic(handled)

    override fun toString(): String = "${ClassNames.nameOf(this)}[$throwable]"
}
