/*
 * Lazy holder with double-checked locking: reads go through the volatile storedValue, and only a
 * reader that finds it unset runs the initializer while holding the lock.
 */
package o

import java.io.Serializable

/**
 * A [Lazy] that computes its value once while holding [lock] and is serialized as the computed value.
 */
class CreatePrimaryBPmeCCardLinkResponse<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var storedValue: Any? = UninitializedValue
    private val lock = lock ?: this

    override val value: T get() {
        val current = storedValue
        if (current !== UninitializedValue) {
            @Suppress("UNCHECKED_CAST")
            return current as T
        }

        // The value is checked again under the lock because another thread may have stored it in
        // between; if the initializer throws, nothing is stored and the next read retries.
        return synchronized(lock) {
            val current2 = storedValue
            if (current2 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST") (current2 as T)
            }
            else {
                val typedValue = initializer!!()
                storedValue = typedValue
                // Dropping the initializer lets anything it captured be garbage collected.
                initializer = null
                typedValue
            }
        }
    }

    override fun isInitialized(): Boolean = storedValue !== UninitializedValue

    override fun toString(): String = if (storedValue !== UninitializedValue) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing an unset instance runs the initializer first.
     */
    private fun writeReplace(): Any = SerializedValue(value)
}
