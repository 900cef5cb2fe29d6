package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton with a body identical to ViewApplyAction; it forwards to
 * RecyclerView.RemoteActionCompatParcelizer.
 */
final class ViewRemovalActionCopy
extends getAllEvents
implements Function1<addAnimatingView, Unit> {
    public static final ViewRemovalActionCopy INSTANCE = new ViewRemovalActionCopy();

    ViewRemovalActionCopy() {
        super(1);
    }

    @Override
    public Unit invoke(addAnimatingView it) {
        RecyclerView.RemoteActionCompatParcelizer(it);
        return Unit.INSTANCE;
    }
}
