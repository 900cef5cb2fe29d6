/*
 * Constraint block that puts an item at the top of the parent, 16dp in from the parent's start,
 * and just above the referenced item with a 5dp gap.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class MessageAction extends LambdaBase implements Function1 {
    private LayoutReference observer;

    MessageAction(LayoutReference pairAdapterItems) {
        super(1);
        this.observer = pairAdapterItems;
    }

    @Override
    public final Object invoke(Object p1) {
        ConstraintBuilder scope;
        SizeSpec width;
        scope = (ConstraintBuilder)p1;
        NullChecks.checkNotNull(scope, "");
        VerticalAnchor.Defaults.linkTo(scope.start, scope.parent.start, DpValues.dp(16f), 0f, 4, null);
        HorizontalAnchor.Defaults.linkTo(scope.top, scope.parent.top, 0f, 0f, 6, null);
        HorizontalAnchor.Defaults.linkTo(scope.bottom, this.observer.top, DpValues.dp(5f), 0f, 4, null);
        SizeSpec.Factory factory = SizeSpec.FACTORY;
        width = (SizeSpec) SizeSpec.Factory.fillConstraints();
        NullChecks.checkNotNull(width, "");
        scope.width = width;
        // The width spec is stored on scope.width and also queued on scope.tasks as a
        // RequestStateCallback, so the fill-constraints width is recorded in both places.
        scope.tasks.add(new RequestStateCallback(scope, width));
        return Unit.INSTANCE;
    }
}
