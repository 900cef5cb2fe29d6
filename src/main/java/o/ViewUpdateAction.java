/*
 * Presents RecyclerView.tagsAsResourceIds as a Function1 object for SemanticsPropertyReceiver,
 * with one shared instance because it carries no state.
 */
package o;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton; hands the argument to RecyclerView.tagsAsResourceIds and returns
 * Unit.
 */
final class ViewUpdateAction
extends Lambda<Unit>
implements Function1<SemanticsPropertyReceiver, Unit> {
    public static final ViewUpdateAction INSTANCE = new ViewUpdateAction();

    /**
     * Lambda's arity of 1 equals the parameter count of invoke.
     */
    ViewUpdateAction() {
        super(1);
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver it) {
        RecyclerView.tagsAsResourceIds(it);
        return Unit.INSTANCE;
    }
}
