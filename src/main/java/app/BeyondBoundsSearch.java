package app;

import kotlin.jvm.functions.Function1;

public final class BeyondBoundsSearch {
    /**
     * Returns null when the target has no beyond-bounds layout; otherwise the result of layout()
     * is cast to T. Any direction other than the six handled below throws IllegalStateException.
     */
    public static final <T> T searchBeyondBounds(FocusTarget focusTarget, int direction, Function1<? super BeyondBoundsLayoutHandle.Scope, ? extends T> function1) {
        NullChecks.checkParameter(focusTarget, "");
        NullChecks.checkParameter(function1, "");
        BeyondBoundsLayoutHandle beyondBoundsLayout = focusTarget.beyondBoundsLayout;
        if (beyondBoundsLayout == null) {
            return null;
        }
        // Maps the focus direction to the matching layout direction.
        FocusMoveDirection.Companion focusDirections = FocusMoveDirection.Companion;
        // The chain pairs up with above, down with below, left with left, right with right, next
        // with after and previous with before.
        if (FocusMoveDirection.equal(direction, ((FocusMoveDirection.Companion) null).up())) {
            BeyondBoundsLayoutHandle.Direction.Companion layoutDirections = BeyondBoundsLayoutHandle.Direction.Companion;
            ((BeyondBoundsLayoutHandle.Direction.Companion) null).above();
        } else {
            FocusMoveDirection.Companion focusDirections2 = FocusMoveDirection.Companion;
            if (FocusMoveDirection.equal(direction, ((FocusMoveDirection.Companion) null).down())) {
                BeyondBoundsLayoutHandle.Direction.Companion layoutDirections2 = BeyondBoundsLayoutHandle.Direction.Companion;
                ((BeyondBoundsLayoutHandle.Direction.Companion) null).below();
            } else {
                FocusMoveDirection.Companion focusDirections3 = FocusMoveDirection.Companion;
                if (FocusMoveDirection.equal(direction, ((FocusMoveDirection.Companion) null).left())) {
                    BeyondBoundsLayoutHandle.Direction.Companion layoutDirections3 = BeyondBoundsLayoutHandle.Direction.Companion;
                    ((BeyondBoundsLayoutHandle.Direction.Companion) null).left();
                } else {
                    FocusMoveDirection.Companion focusDirections4 = FocusMoveDirection.Companion;
                    if (FocusMoveDirection.equal(direction, ((FocusMoveDirection.Companion) null).right())) {
                        BeyondBoundsLayoutHandle.Direction.Companion layoutDirections4 = BeyondBoundsLayoutHandle.Direction.Companion;
                        ((BeyondBoundsLayoutHandle.Direction.Companion) null).right();
                    } else {
                        FocusMoveDirection.Companion focusDirections5 = FocusMoveDirection.Companion;
                        if (FocusMoveDirection.equal(direction, ((FocusMoveDirection.Companion) null).next())) {
                            BeyondBoundsLayoutHandle.Direction.Companion layoutDirections5 = BeyondBoundsLayoutHandle.Direction.Companion;
                            ((BeyondBoundsLayoutHandle.Direction.Companion) null).after();
                        } else {
                            FocusMoveDirection.Companion focusDirections6 = FocusMoveDirection.Companion;
                            // Previous is the last accepted value, so every direction not matched
                            // above ends here and throws.
                            if (!FocusMoveDirection.equal(direction, ((FocusMoveDirection.Companion) null).previous())) {
                                throw new IllegalStateException("Unsupported direction for beyond bounds layout".toString());
                            }
                            BeyondBoundsLayoutHandle.Direction.Companion layoutDirections6 = BeyondBoundsLayoutHandle.Direction.Companion;
                            ((BeyondBoundsLayoutHandle.Direction.Companion) null).before();
                        }
                    }
                }
            }
        }
        // Reached only after one of the six directions matched.
        return (T) beyondBoundsLayout.layout();
    }
}
