package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton; hands the argument to RecyclerView.RemoteActionCompatParcelizer and returns
 * Unit.
 */
final class ViewUpdateAction
extends getAllEvents
implements Function1<addAnimatingView, Unit> {
    public static final ViewUpdateAction INSTANCE = new ViewUpdateAction();

    ViewUpdateAction() {
        super(1);
    }

    @Override
    public Unit invoke(addAnimatingView it) {
        RecyclerView.RemoteActionCompatParcelizer(it);
        return Unit.INSTANCE;
    }
}
