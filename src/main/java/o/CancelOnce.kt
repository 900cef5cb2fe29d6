/*
 * Wraps a handler so it runs at most once. invoke and cancel both try an atomic flip of _invoked
 * from 0 to 1, and only the call that wins runs the handler.
 */
package o

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/** CancelHandler that can be only invoked once */
private class CancelOnce(private val handler: (Throwable?) -> Unit) : CancelHandler() {
    @Volatile private var _invoked = 0
    override fun invoke(cause: Throwable?) {
        if (!updater.compareAndSet(this, 0, 1))
            return
        handler(cause)
    }

    override fun cancel(cause: Throwable) {
        if (updater.compareAndSet(this, 0, 1)) {
            handler(cause)
        }
    }

    companion object {
        @JvmStatic
        val updater = AtomicIntegerFieldUpdater.newUpdater(CancelOnce::class.java, "_invoked")
    }
}
