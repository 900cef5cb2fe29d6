/*
 * Compose semantics block that holds no state of its own and forwards each receiver it is given to
 * the shared TagsAsResourceIds instance, returning Unit.
 */
package o;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton: rejects a null receiver, then applies TagsAsResourceIds to it.
 */
final class DescriptionAction extends Lambda<Unit> implements Function1<SemanticsPropertyReceiver, Unit> {
    public static final DescriptionAction INSTANCE = new DescriptionAction();

    DescriptionAction() {
        // Arity 1 matches the single receiver argument of invoke.
        super(1);
    }

    @Override
    public final Unit invoke(SemanticsPropertyReceiver receiver) {
        Intrinsics.checkNotNullParameter(receiver, "");
        TagsAsResourceIds.INSTANCE.invoke(receiver);
        return Unit.INSTANCE;
    }
}
