/*
 * Constraint block that places an item above the referenced item, aligned to its start and end,
 * with its top pinned to the parent's top.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class MetadataAction extends LambdaBase implements Function1 {
    private LayoutReference observer;

    MetadataAction(LayoutReference pairAdapterItems) {
        super(1);
        this.observer = pairAdapterItems;
    }

    @Override
    public final Object invoke(Object p1) {
        ConstraintBuilder scope;
        scope = (ConstraintBuilder)p1;
        NullChecks.checkNotNull(scope, "");
        VerticalAnchor.Defaults.linkTo(scope.start, this.observer.start, 0f, 0f, 6, null);
        VerticalAnchor.Defaults.linkTo(scope.end, this.observer.end, 0f, 0f, 6, null);
        HorizontalAnchor.Defaults.linkTo(scope.top, scope.parent.top, 0f, 0f, 6, null);
        // The bottom link carries a 16dp margin, leaving that gap between this item and the top of
        // the referenced item.
        HorizontalAnchor.Defaults.linkTo(scope.bottom, this.observer.top, DpValues.dp(16f), 0f, 4, null);
        return Unit.INSTANCE;
    }
}
