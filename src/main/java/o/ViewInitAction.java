package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton; hands its argument to RecyclerView.RemoteActionCompatParcelizer and returns
 * Unit.
 */
final class ViewInitAction
extends getAllEvents
implements Function1<addAnimatingView, Unit> {
    public static final ViewInitAction INSTANCE = new ViewInitAction();

    ViewInitAction() {
        super(1);
    }

    @Override
    public Unit invoke(addAnimatingView it) {
        RecyclerView.RemoteActionCompatParcelizer(it);
        return Unit.INSTANCE;
    }
}
