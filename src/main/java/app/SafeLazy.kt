/*
 * Provides a Lazy whose initializer may run in several racing threads. A compare-and-set on cached
 * keeps only the first result, and every caller then returns that stored value. Serialization
 * writes the computed value instead of the lazy wrapper.
 */
package app

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Thread-safe [Lazy] whose initializer may run more than once; the first stored value wins.
 */
private class SafeLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {

    /**
     * Cleared after a successful store; a thread that then reads null falls through to cached.
     */
    @Volatile private var initializerOrNull: (() -> T)? = initializer

    /**
     * The UNINITIALIZED marker tells "not yet computed" apart from a computed null.
     */
    @Volatile private var cached: Any? = UNINITIALIZED
    private val lock = UNINITIALIZED

    override val value: T
        get() {
            val _v1 = cached
            if (_v1 !== UNINITIALIZED) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            val fi = initializerOrNull
            if (fi != null) {
                val newValue = fi()
                // If this thread loses the race, its newValue is dropped and the winner's value is
                // read from cached below.
                if (VALUE_UPDATER.compareAndSet(this, UNINITIALIZED, newValue)) {
                    initializerOrNull = null
                    return newValue
                }
            }

            @Suppress("UNCHECKED_CAST")
            return cached as T
        }

    override fun isInitialized(): Boolean = cached !== UNINITIALIZED

    /**
     * Checks isInitialized first so that printing never triggers the computation.
     */
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Reading value here forces the computation before serializing.
     */
    private fun writeReplace(): Any = SerializedValue(value)

    companion object {
        // The string must match the field name "cached" for the updater to find it.
        private val VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SafeLazy::class.java,
            Any::class.java,
            "cached"
        )
    }
}
