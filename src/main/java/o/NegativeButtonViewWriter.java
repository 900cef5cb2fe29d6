package o;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless lambda kept as one shared INSTANCE, used in the negative button's modifier chain. It
 * applies RecyclerView.tagsAsResourceIds to the SemanticsPropertyReceiver it receives.
 */
final class NegativeButtonViewWriter extends Lambda implements Function1 {
    public static final NegativeButtonViewWriter INSTANCE = new NegativeButtonViewWriter();

    @Override
    public final Object invoke(Object object) {
        SemanticsPropertyReceiver $this$systemTags = (SemanticsPropertyReceiver) object;
        SemanticsPropertyReceiver modifierElement = $this$systemTags;
        AnalyticsDatabase_Impl.write($this$systemTags, "");
        RecyclerView.tagsAsResourceIds(modifierElement);
        return Unit.INSTANCE;
    }

    NegativeButtonViewWriter() {
        super(1);
    }
}
