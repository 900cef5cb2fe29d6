package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton; passes the argument on to RecyclerView.RemoteActionCompatParcelizer and
 * returns Unit.
 */
final class ViewClearAction
extends getAllEvents
implements Function1<addAnimatingView, Unit> {
    public static final ViewClearAction INSTANCE = new ViewClearAction();

    ViewClearAction() {
        super(1);
    }

    @Override
    public Unit invoke(addAnimatingView it) {
        RecyclerView.RemoteActionCompatParcelizer(it);
        return Unit.INSTANCE;
    }
}
