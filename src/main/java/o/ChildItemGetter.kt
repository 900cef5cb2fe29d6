/*
 * Maps a move direction to a focus target through its value, and every index gives
 * FocusTarget.Default.
 */
package o

internal final object ChildItemGetter : Function1<MoveDirection, FocusTarget> {

    public final fun getTarget(index: Int): FocusTarget {
        return FocusTarget.Default
    }

    override fun invoke(item: MoveDirection): FocusTarget {
        return getTarget(item.value)
    }
}
