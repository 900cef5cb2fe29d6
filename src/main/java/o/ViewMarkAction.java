package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton; forwards to RecyclerView.RemoteActionCompatParcelizer, with the same body
 * as the other actions.
 */
final class ViewMarkAction
extends getAllEvents
implements Function1<addAnimatingView, Unit> {
    public static final ViewMarkAction INSTANCE = new ViewMarkAction();

    ViewMarkAction() {
        super(1);
    }

    @Override
    public Unit invoke(addAnimatingView it) {
        RecyclerView.RemoteActionCompatParcelizer(it);
        return Unit.INSTANCE;
    }
}
