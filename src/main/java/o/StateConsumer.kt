package o

import kotlin.Unit

/**
 * Used by MotionEffect.read when computeHorizontalScrollExtent.read() returns true.
 */
class StateConsumer(
    val value: DrawerLayout.write,
) : Function1<collectPrefetchPositionsForLayoutState, Unit> {
    override fun invoke(x: collectPrefetchPositionsForLayoutState) {
        // The captured value is only held; nothing is recorded on the state
    }
}
