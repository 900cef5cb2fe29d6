/*
 * Lifecycle entry that forwards each violation to a wrapped Kotlin function, while onEvent is
 * handed to the CallbackElement parent.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class FunctionHandler extends CallbackElement implements Lifecycle {

    private final Function1<SetTargetFragmentUsageViolation, Unit> action;

    /**
     * Hash and equality use only action, so two handlers with the same action but different
     * onEvent compare equal.
     */
    @Override
    public final int hashCode() {
        return this.action.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionHandler)) {
            return false;
        }
        return AnalyticsDatabase_Impl.areEqual(this.action, ((FunctionHandler) obj).action);
    }

    @Override
    public final void handle(SetTargetFragmentUsageViolation violation) {
        // A null violation is rejected before action is invoked.
        AnalyticsDatabase_Impl.checkNotNull(violation, "");
        this.action.invoke(violation);
    }

    public FunctionHandler(Function1<? super SetTargetFragmentUsageViolation, Unit> action, Function1<? super ContextEvent, Unit> onEvent) {
        super(onEvent);
        AnalyticsDatabase_Impl.checkNotNull(action, "");
        AnalyticsDatabase_Impl.checkNotNull(onEvent, "");
        // The unchecked cast drops the wildcard; action is only ever invoked with violations,
        // which it accepts.
        this.action = (Function1<SetTargetFragmentUsageViolation, Unit>) action;
    }
}
