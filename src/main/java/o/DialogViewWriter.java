package o;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless lambda kept as one shared INSTANCE. It passes the received SemanticsPropertyReceiver to
 * RecyclerView.tagsAsResourceIds and returns Unit.
 */
final class DialogViewWriter extends Lambda implements Function1 {
    public static final DialogViewWriter INSTANCE = new DialogViewWriter();

    @Override
    public final Object invoke(Object object) {
        SemanticsPropertyReceiver $this$systemTags = (SemanticsPropertyReceiver) object;
        SemanticsPropertyReceiver modifierElement = $this$systemTags;
        AnalyticsDatabase_Impl.write($this$systemTags, "");
        RecyclerView.tagsAsResourceIds(modifierElement);
        return Unit.INSTANCE;
    }

    DialogViewWriter() {
        super(1);
    }
}
