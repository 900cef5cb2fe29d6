package o

import kotlinx.atomicfu.atomic

/**
 * Lock-free queue that moves on to the next node whenever the current one can no longer be used.
 */
@Suppress("UNCHECKED_CAST")
public open class LockFreeQueue<E: Any> {
    private val _cur = atomic<LockFreeNode<E>>(LockFreeNode<E>(8, singleConsumer = false))

    public val size: Int get() {
        // head and tail indices are packed into the node's state
        val state = _cur.value._state.value
        // Head sits in the low 30 bits and tail in bits 30 to 59.
        val head = (state and 0x3fffffffL).toInt()
        val tail = ((state and 0xfffffffc0000000L) shr 30).toInt()
        // Masking to 30 bits keeps a wrapped tail non-negative, e.g. head 3, tail 10 gives 7.
        return (tail - head) and 0x3fffffff
    }

    public fun close() {
        while (true) { // lock-free loop on cur
            val cur = _cur.value
            if (cur.close()) return // closed this copy
            // A failed compare-and-set means another thread already advanced; either way the loop
            // retries.
            _cur.compareAndSet(cur, cur.next()) // move to next
        }
    }

    public fun addLast(element: E): Boolean {
        while (true) { // lock-free loop on cur
            val cur = _cur.value
            when (cur.addLast(element)) {
                0 -> return true // added
                2 -> return false // closed
                1 -> _cur.compareAndSet(cur, cur.next()) // move to next
            }
        }
    }

    public fun removeFirstOrNull(): E? {
        while (true) { // lock-free loop on cur
            val cur = _cur.value
            val result = cur.removeFirstOrNull()
            // Null for an empty queue is final; only the frozen marker retries.
            if (result !== LockFreeNode.REMOVE_FROZEN) return result as E?
            _cur.compareAndSet(cur, cur.next())
        }
    }
}
