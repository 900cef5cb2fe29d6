/*
 * Offers RecyclerView.tagsAsResourceIds as a reusable Function1 block over
 * SemanticsPropertyReceiver; every invocation behaves identically.
 */
package o;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton; forwards its argument to RecyclerView.tagsAsResourceIds, then
 * returns Unit.
 */
final class ViewSetupAction
extends Lambda<Unit>
implements Function1<SemanticsPropertyReceiver, Unit> {
    public static final ViewSetupAction INSTANCE = new ViewSetupAction();

    /**
     * An arity of 1 matches invoke's lone parameter.
     */
    ViewSetupAction() {
        super(1);
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver it) {
        RecyclerView.tagsAsResourceIds(it);
        return Unit.INSTANCE;
    }
}
