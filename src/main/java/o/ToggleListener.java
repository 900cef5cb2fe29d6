/*
 * Callback that copies a Boolean argument into the target's visible flag, does nothing when no
 * target is set, and returns Unit.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleListener implements Function1 {
    public ToggleTarget target;

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ToggleTarget toggleTarget = this.target;
        if (toggleTarget != null) {
            toggleTarget.visible = booleanValue;
        }
        return Unit.INSTANCE;
    }
}
