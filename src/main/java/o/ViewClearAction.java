/*
 * Lets RecyclerView.tagsAsResourceIds be supplied as a semantics block; each call has the same
 * effect because no state is kept.
 */
package o;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton; passes the argument on to RecyclerView.tagsAsResourceIds and
 * returns Unit.
 */
final class ViewClearAction
extends Lambda<Unit>
implements Function1<SemanticsPropertyReceiver, Unit> {
    public static final ViewClearAction INSTANCE = new ViewClearAction();

    /**
     * The Lambda arity of 1 matches the one-argument invoke.
     */
    ViewClearAction() {
        super(1);
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver it) {
        RecyclerView.tagsAsResourceIds(it);
        return Unit.INSTANCE;
    }
}
