package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton; passes its argument to RecyclerView.RemoteActionCompatParcelizer and
 * returns Unit.
 */
final class ViewConfigureAction
extends getAllEvents
implements Function1<addAnimatingView, Unit> {
    public static final ViewConfigureAction INSTANCE = new ViewConfigureAction();

    ViewConfigureAction() {
        super(1);
    }

    @Override
    public Unit invoke(addAnimatingView it) {
        RecyclerView.RemoteActionCompatParcelizer(it);
        return Unit.INSTANCE;
    }
}
