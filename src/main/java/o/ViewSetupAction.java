package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton; forwards its argument to RecyclerView.RemoteActionCompatParcelizer, then
 * returns Unit.
 */
final class ViewSetupAction
extends getAllEvents
implements Function1<addAnimatingView, Unit> {
    public static final ViewSetupAction INSTANCE = new ViewSetupAction();

    ViewSetupAction() {
        super(1);
    }

    @Override
    public Unit invoke(addAnimatingView it) {
        RecyclerView.RemoteActionCompatParcelizer(it);
        return Unit.INSTANCE;
    }
}
