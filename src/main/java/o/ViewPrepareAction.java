package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton; its only work is calling RecyclerView.RemoteActionCompatParcelizer with the
 * argument.
 */
final class ViewPrepareAction
extends getAllEvents
implements Function1<addAnimatingView, Unit> {
    public static final ViewPrepareAction INSTANCE = new ViewPrepareAction();

    ViewPrepareAction() {
        super(1);
    }

    @Override
    public Unit invoke(addAnimatingView it) {
        RecyclerView.RemoteActionCompatParcelizer(it);
        return Unit.INSTANCE;
    }
}
