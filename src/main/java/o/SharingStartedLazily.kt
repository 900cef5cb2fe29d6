/*
 * Command flow sends START once, when the count first turns positive, and never sends any other
 * command.
 */
package o

import kotlin.jvm.internal.Ref

internal class SharingStartedLazily : SharingStarted {
    override fun command(
        callbacks: StateFlow<Int>
    ): Flow<SharingCommand> {
        return SafeFlow {
            // A new flag per collection gives each collector its own single START.
            val started = Ref.BooleanRef()
            callbacks
                .collect(LazyStartCollector<Any?>(started, this))
        }
    }

    override fun toString(): String = "SharingStarted.Lazily"
}
