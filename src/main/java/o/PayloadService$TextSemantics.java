/*
 * Singleton one-argument function used as the semantics block for the error text. It casts its
 * argument to SemanticsPropertyReceiver, null-checks it, passes it to
 * RecyclerView.configureSemantics and returns Unit.
 */
package o;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PayloadService$TextSemantics extends Lambda implements Function1 {
    public static final PayloadService$TextSemantics INSTANCE = new PayloadService$TextSemantics();

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        AnalyticsDatabase_Impl.write(receiver, "");
        RecyclerView.configureSemantics(receiver);
        return Unit.INSTANCE;
    }

    PayloadService$TextSemantics() {
        super(1);
    }
}
