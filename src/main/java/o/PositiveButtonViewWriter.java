package o;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless lambda kept as one shared INSTANCE, used in the positive button's modifier chain. It
 * applies RecyclerView.tagsAsResourceIds to the SemanticsPropertyReceiver it receives.
 */
final class PositiveButtonViewWriter extends Lambda implements Function1 {
    public static final PositiveButtonViewWriter INSTANCE = new PositiveButtonViewWriter();

    @Override
    public final Object invoke(Object object) {
        SemanticsPropertyReceiver $this$systemTags = (SemanticsPropertyReceiver) object;
        SemanticsPropertyReceiver modifierElement = $this$systemTags;
        AnalyticsDatabase_Impl.write($this$systemTags, "");
        RecyclerView.tagsAsResourceIds(modifierElement);
        return Unit.INSTANCE;
    }

    PositiveButtonViewWriter() {
        super(1);
    }
}
