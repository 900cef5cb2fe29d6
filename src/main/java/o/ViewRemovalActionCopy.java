/*
 * Packages RecyclerView.tagsAsResourceIds as a Function1 taking a SemanticsPropertyReceiver, so it
 * can be passed as a value wherever such a block fits.
 */
package o;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton with a body identical to ViewApplyAction; it forwards to
 * RecyclerView.tagsAsResourceIds.
 */
final class ViewRemovalActionCopy
extends Lambda<Unit>
implements Function1<SemanticsPropertyReceiver, Unit> {
    public static final ViewRemovalActionCopy INSTANCE = new ViewRemovalActionCopy();

    /**
     * Lambda receives arity 1, the number of parameters invoke takes.
     */
    ViewRemovalActionCopy() {
        super(1);
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver it) {
        RecyclerView.tagsAsResourceIds(it);
        return Unit.INSTANCE;
    }
}
