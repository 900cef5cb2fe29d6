package o

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SafeContinuation<T> internal constructor(
        private val delegate: setExtraLinkedCardNumbers<T>,
        @Volatile @JvmField var result: Any?
) : setExtraLinkedCardNumbers<T>, getParameters {
    /**
     * Creates a new instance of [SafeContinuation] that wraps a given [delegate] continuation.
     */
    constructor(delegate: setExtraLinkedCardNumbers<T>) : this(delegate, setValues.UNDECIDED)

    override fun MediaDescriptionCompat(): `OfferDto$1` = delegate.MediaDescriptionCompat()

    @Suppress("UNCHECKED_CAST")
    override fun write(result: Any?) {
        // Implementation of the following state machine with a single CAS operation
        // -- UNDECIDED -> set result ->  RETURN
        // -- SUSPENDED -> CAS to RESUMED -> invoke resumeWith --
        while (true) { // lock-free loop
            val cur = this.result // atomic read
            // A failed CAS means the state changed, so the loop reads it again.
            when {
                // A resume before suspension only stores the result; the delegate is not called.
                cur === setValues.UNDECIDED -> if (RESULT.compareAndSet(this, setValues.UNDECIDED, result)) return
                // RESUMED is set before the delegate runs, so a second resume throws instead of
                // resuming twice.
                cur === setValues.COROUTINE_SUSPENDED -> if (RESULT.compareAndSet(this, setValues.COROUTINE_SUSPENDED, setValues.RESUMED)) {
                    delegate.write(result)
                    return
                }
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    override fun `MediaBrowserCompat$CustomActionResultReceiver`(): getParameters? = delegate as? getParameters

    override fun IconCompatParcelizer(): StackTraceElement? = null

    override fun toString(): String = "SafeContinuation for $delegate"

    /**
     * The updater finds the field by the name "result", so renaming that property fails at
     * runtime.
     */
    private companion object {
        @Suppress("DEPRECATION")
        val RESULT = AtomicReferenceFieldUpdater.newUpdater<SafeContinuation<*>, Any?>(
                SafeContinuation::class.java, Any::class.java, "result")
    }
}
