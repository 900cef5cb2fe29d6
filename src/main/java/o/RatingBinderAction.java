/*
 * Constraint block that hangs an item below the referenced item and stretches it to the parent's
 * bottom, keeping the referenced item's start and end.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class RatingBinderAction extends LambdaBase implements Function1 {
    private LayoutReference observer;

    RatingBinderAction(LayoutReference pairAdapterItems) {
        super(1);
        this.observer = pairAdapterItems;
    }

    @Override
    public final Object invoke(Object p1) {
        ConstraintBuilder scope;
        scope = (ConstraintBuilder)p1;
        NullChecks.checkNotNull(scope, "");
        HorizontalAnchor.Defaults.linkTo(scope.top, this.observer.bottom, 0f, 0f, 6, null);
        HorizontalAnchor.Defaults.linkTo(scope.bottom, scope.parent.bottom, 0f, 0f, 6, null);
        // Linking both horizontal edges to the same item means this item's width region always
        // equals that item's.
        VerticalAnchor.Defaults.linkTo(scope.start, this.observer.start, 0f, 0f, 6, null);
        VerticalAnchor.Defaults.linkTo(scope.end, this.observer.end, 0f, 0f, 6, null);
        return Unit.INSTANCE;
    }
}
