/*
 * Wraps RecyclerView.tagsAsResourceIds as a Function1 over SemanticsPropertyReceiver, so it can be
 * passed where such a block is expected.
 */
package o;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton; passes its argument to RecyclerView.tagsAsResourceIds and
 * returns Unit.
 */
final class ViewApplyAction
extends Lambda<Unit>
implements Function1<SemanticsPropertyReceiver, Unit> {
    public static final ViewApplyAction INSTANCE = new ViewApplyAction();

    /**
     * Arity 1 matches invoke's single SemanticsPropertyReceiver parameter.
     */
    ViewApplyAction() {
        super(1);
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver it) {
        RecyclerView.tagsAsResourceIds(it);
        return Unit.INSTANCE;
    }
}
