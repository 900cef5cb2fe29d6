/*
 * Makes RecyclerView.tagsAsResourceIds usable as a Function1 semantics block, shared through
 * INSTANCE because it holds no fields.
 */
package o;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton; its only work is calling RecyclerView.tagsAsResourceIds with the
 * argument.
 */
final class ViewPrepareAction
extends Lambda<Unit>
implements Function1<SemanticsPropertyReceiver, Unit> {
    public static final ViewPrepareAction INSTANCE = new ViewPrepareAction();

    /**
     * The arity of 1 reflects the single SemanticsPropertyReceiver argument.
     */
    ViewPrepareAction() {
        super(1);
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver it) {
        RecyclerView.tagsAsResourceIds(it);
        return Unit.INSTANCE;
    }
}
