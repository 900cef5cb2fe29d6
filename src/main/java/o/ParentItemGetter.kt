/*
 * Maps a move direction to a parent focus target through its value, and every index gives
 * FocusTarget.Default.
 */
package o

internal final object ParentItemGetter : Function1<MoveDirection, FocusTarget> {

    public final fun getParent(index: Int): FocusTarget {
        return FocusTarget.Default
    }

    override fun invoke(item: MoveDirection): FocusTarget {
        return getParent(item.value)
    }
}
