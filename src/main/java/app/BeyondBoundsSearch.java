/*
 * Finds the beyond-bounds layout attached to a focus target and runs a caller's block through it
 * in the layout direction that matches a focus move. The int focus direction is compared against
 * each supported FocusMoveDirection in a fixed order and turned into a
 * BeyondBoundsLayoutHandle.Direction. That direction and the block are then handed to the target's
 * layout handle, and whatever it returns goes back to the caller. Targets without a handle
 * short-circuit before any mapping, so an unsupported direction only throws when a handle exists.
 */
package app;

import kotlin.jvm.functions.Function1;

public final class BeyondBoundsSearch {
    /**
     * Returns null when the target has no beyond-bounds layout; otherwise the result of layout(),
     * given the mapped direction and the block, is cast to T. Any direction other than the six
     * handled below throws IllegalStateException.
     */
    public static final <T> T searchBeyondBounds(FocusTarget focusTarget, int direction, Function1<? super BeyondBoundsLayoutHandle.Scope, ? extends T> function1) {
        NullChecks.checkParameter(focusTarget, "");
        NullChecks.checkParameter(function1, "");
        BeyondBoundsLayoutHandle beyondBoundsLayout = focusTarget.beyondBoundsLayout;
        // A missing handle returns null before the direction is examined, so even an invalid
        // direction yields null here rather than an exception.
        if (beyondBoundsLayout == null) {
            return null;
        }
        // Maps the focus direction to the matching layout direction.
        FocusMoveDirection.Companion focusDirections = FocusMoveDirection.Companion;
        int layoutDirection;
        // Directions are tested in the order up, down, left, right, next, previous, and the first
        // match wins; each test is a value comparison through FocusMoveDirection.equal on the int.
        if (FocusMoveDirection.equal(direction, focusDirections.up())) {
            BeyondBoundsLayoutHandle.Direction.Companion layoutDirections = BeyondBoundsLayoutHandle.Direction.Companion;
            layoutDirection = layoutDirections.above();
        } else {
            FocusMoveDirection.Companion focusDirections2 = FocusMoveDirection.Companion;
            if (FocusMoveDirection.equal(direction, focusDirections2.down())) {
                BeyondBoundsLayoutHandle.Direction.Companion layoutDirections2 = BeyondBoundsLayoutHandle.Direction.Companion;
                layoutDirection = layoutDirections2.below();
            } else {
                FocusMoveDirection.Companion focusDirections3 = FocusMoveDirection.Companion;
                if (FocusMoveDirection.equal(direction, focusDirections3.left())) {
                    BeyondBoundsLayoutHandle.Direction.Companion layoutDirections3 = BeyondBoundsLayoutHandle.Direction.Companion;
                    layoutDirection = layoutDirections3.left();
                } else {
                    FocusMoveDirection.Companion focusDirections4 = FocusMoveDirection.Companion;
                    if (FocusMoveDirection.equal(direction, focusDirections4.right())) {
                        BeyondBoundsLayoutHandle.Direction.Companion layoutDirections4 = BeyondBoundsLayoutHandle.Direction.Companion;
                        layoutDirection = layoutDirections4.right();
                    } else {
                        FocusMoveDirection.Companion focusDirections5 = FocusMoveDirection.Companion;
                        // The two sequential moves map onto ordering rather than geometry: next
                        // becomes after and previous becomes before.
                        if (FocusMoveDirection.equal(direction, focusDirections5.next())) {
                            BeyondBoundsLayoutHandle.Direction.Companion layoutDirections5 = BeyondBoundsLayoutHandle.Direction.Companion;
                            layoutDirection = layoutDirections5.after();
                        } else {
                            FocusMoveDirection.Companion focusDirections6 = FocusMoveDirection.Companion;
                            if (!FocusMoveDirection.equal(direction, focusDirections6.previous())) {
                                throw new IllegalStateException("Unsupported direction for beyond bounds layout".toString());
                            }
                            BeyondBoundsLayoutHandle.Direction.Companion layoutDirections6 = BeyondBoundsLayoutHandle.Direction.Companion;
                            layoutDirection = layoutDirections6.before();
                        }
                    }
                }
            }
        }
        // The cast is unchecked, so if the handle returns something other than what the block
        // produced as T, the ClassCastException appears only where the caller uses the result.
        return (T) beyondBoundsLayout.layout(layoutDirection, function1);
    }
}
