/*
 * Stateless one-argument function, shared through INSTANCE, that passes a
 * SemanticsPropertyReceiver to RecyclerView.tagsAsResourceIds and returns Unit. GreenButton
 * applies it as its outer semantics block.
 */
package app;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import o.RecyclerView;

final class ViewInitializer extends Lambda implements Function1 {
    public static final ViewInitializer INSTANCE = new ViewInitializer();

    ViewInitializer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) argument;
        // A null receiver throws here, before the call.
        Intrinsics.checkNotNullParameter(receiver, "");
        RecyclerView.tagsAsResourceIds(receiver);
        return Unit.INSTANCE;
    }
}
