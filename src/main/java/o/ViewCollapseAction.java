/*
 * Exposes RecyclerView.tagsAsResourceIds as a Function1 value, so callers share INSTANCE instead
 * of building new lambdas.
 */
package o;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton; calls RecyclerView.tagsAsResourceIds on its argument and returns
 * Unit.
 */
final class ViewCollapseAction
extends Lambda<Unit>
implements Function1<SemanticsPropertyReceiver, Unit> {
    public static final ViewCollapseAction INSTANCE = new ViewCollapseAction();

    /**
     * Passing 1 to Lambda records the single parameter of invoke.
     */
    ViewCollapseAction() {
        super(1);
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver it) {
        RecyclerView.tagsAsResourceIds(it);
        return Unit.INSTANCE;
    }
}
