/*
 * Adapts Android ViewConfiguration to TouchSettings. The long-press timeout comes from the static
 * platform value, and touch slop comes from the scaled value of the given configuration.
 */
package o;

import android.view.ViewConfiguration;

public final class TouchConfig implements TouchSettings {
    private final ViewConfiguration viewConfiguration;

    public TouchConfig(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    @Override
    public final long getLongPressTimeout() {
        return ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public final float getTouchSlop() {
        return this.viewConfiguration.getScaledTouchSlop();
    }
}
