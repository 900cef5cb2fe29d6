package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton; calls RecyclerView.RemoteActionCompatParcelizer on its argument and returns
 * Unit.
 */
final class ViewCollapseAction
extends getAllEvents
implements Function1<addAnimatingView, Unit> {
    public static final ViewCollapseAction INSTANCE = new ViewCollapseAction();

    ViewCollapseAction() {
        super(1);
    }

    @Override
    public Unit invoke(addAnimatingView it) {
        RecyclerView.RemoteActionCompatParcelizer(it);
        return Unit.INSTANCE;
    }
}
