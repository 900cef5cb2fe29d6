/*
 * Acts as a channel whose buffer counts as always empty and never full, so offers fall through the
 * parent's logic to enqueueing. offerInternal loops until an offer succeeds, is queued, or yields
 * a CommonStatusCodes result. notifyPendingSenders resumes waiting senders as closed and hands
 * buffered elements to the undelivered-element handler, throwing any collected exception once all
 * senders are handled.
 */
package o

import kotlinx.coroutines.internal.UndeliveredElementException

internal open class GoogleApi<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : ApiException<E>(onUndeliveredElement) {

    protected final override fun offerInternal(element: E): Any {
        // retries until the offer succeeds or yields a CommonStatusCodes result
        while (true) {
            val result = super.offerInternal(element)
            when {
                result === Batch.OFFER_SUCCESS -> return Batch.OFFER_SUCCESS
                result === Batch.OFFER_FAILED -> {
                    // A null from enqueue means the element was queued and counts as success, a
                    // CommonStatusCodes result is returned as is, and any other value restarts the
                    // loop.
                    when (val enqueued = enqueue(element)) {
                        null -> return Batch.OFFER_SUCCESS
                        is CommonStatusCodes<*> -> return enqueued
                    }
                }
                result is CommonStatusCodes<*> -> return result
                else -> error("Invalid offerInternal result $result")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected final override fun notifyPendingSenders(next: Any?, send: CommonStatusCodes<*>?) {
        var undeliveredElementException: UndeliveredElementException? = null
        when (next) {
            null -> {}
            is ArrayList<*> -> { // multiple senders
                // Senders are visited from the last index down to zero.
                for (i in next.size - 1 downTo 0) {
                    when (val sender = next[i] as PendingSender) {
                        is Batch.Builder.BufferedSend -> undeliveredElementException = onUndeliveredElement?.invokeCatching(sender.element as E, undeliveredElementException)
                        else -> sender.resumeWithClosed(send)
                    }
                }
            }
            else -> {
                val sender = next as PendingSender
                when (sender) {
                    is Batch.Builder.BufferedSend -> undeliveredElementException = onUndeliveredElement?.invokeCatching(sender.element as E, undeliveredElementException)
                    else -> sender.resumeWithClosed(send)
                }
            }
        }
        // Handler failures are gathered across every sender and thrown only after all of them are
        // handled, so one failing element does not skip the rest.
        undeliveredElementException?.let { throw it }
    }

    /**
     * Together these four flags describe a channel with no buffer storage: always empty and never
     * full.
     */
    protected final override fun isBufferAlwaysFull(): Boolean = false
    protected final override fun isBufferAlwaysEmpty(): Boolean = true
    protected final override fun isBufferEmpty(): Boolean = true
    protected final override fun isBufferFull(): Boolean = false

    internal interface Settings<T> : ValueStream<T> {
        interface Builder<T> {
            suspend fun accept(value: T)
        }
    }
}
