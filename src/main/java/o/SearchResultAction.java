/*
 * Constraint block that places an item above the referenced item, spanning from the parent's top
 * down to that item's top, matching its start and end.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SearchResultAction extends LambdaBase implements Function1 {
    private LayoutReference observer;

    SearchResultAction(LayoutReference pairAdapterItems) {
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
        // With both vertical edges fixed, the item fills the gap between the parent top and the
        // referenced item.
        HorizontalAnchor.Defaults.linkTo(scope.bottom, this.observer.top, 0f, 0f, 6, null);
        return Unit.INSTANCE;
    }
}
