/*
 * Constraint block that places an item 8dp after the end of one referenced item, below another,
 * down to the parent's bottom, with a fill-constraints width.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class MediaItemInitializer extends LambdaBase implements Function1 {
    private LayoutReference firstObserver;
    private LayoutReference secondObserver;

    MediaItemInitializer(LayoutReference pairAdapterItems, LayoutReference pairAdapterItems2) {
        super(1);
        // The first constructor argument is stored as secondObserver and anchors the start edge;
        // the second becomes firstObserver and anchors the top edge.
        this.secondObserver = pairAdapterItems;
        this.firstObserver = pairAdapterItems2;
    }

    @Override
    public final Object invoke(Object p1) {
        ConstraintBuilder scope;
        SizeSpec width;
        scope = (ConstraintBuilder)p1;
        NullChecks.checkNotNull(scope, "");
        VerticalAnchor.Defaults.linkTo(scope.start, this.secondObserver.end, DpValues.dp(8f), 0f, 4, null);
        HorizontalAnchor.Defaults.linkTo(scope.top, this.firstObserver.bottom, 0f, 0f, 6, null);
        HorizontalAnchor.Defaults.linkTo(scope.bottom, scope.parent.bottom, 0f, 0f, 6, null);
        SizeSpec.Factory factory = SizeSpec.FACTORY;
        width = (SizeSpec) SizeSpec.Factory.fillConstraints();
        NullChecks.checkNotNull(width, "");
        scope.width = width;
        // Queued alongside the field assignment so scope.tasks also carries the width change.
        scope.tasks.add(new RequestStateCallback(scope, width));
        return Unit.INSTANCE;
    }
}
