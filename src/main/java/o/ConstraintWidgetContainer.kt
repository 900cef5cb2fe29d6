/*
 * Wraps a float mapping function as a ValueProvider. Reads apply the mapper directly. The
 * suspending write runs a block under a SuspendLock for the given owner, holding a boolean state
 * at true for as long as the block runs, and the no-argument write reports that state.
 */
package o

import kotlinx.coroutines.coroutineScope

class ConstraintWidgetContainer(private val mapper: (Float) -> Float) : ValueProvider {
    private val lock = SuspendLock()
    private val entry = FlowFactory.createState(false, StatePolicy)
    private val entry2 = object : FloatMapper {
        override fun map(f: Float): Float {
            return mapper(f)
        }
    }

    override suspend fun write(
        owner: LockOwner,
        block: suspend (FloatMapper) -> Unit
    ) {
        coroutineScope {
            lock.mutate(entry2, owner) {
                entry.value = true
                try {
                    block.invoke(this)
                } finally {
                    // This is reset in finally, so the flag returns to false even when the block
                    // throws or is cancelled.
                    entry.value = false
                }
            }
        }
    }

    override fun read(f: Float): Float {
        return mapper(f)
    }

    override fun write() = this.entry.value
}
