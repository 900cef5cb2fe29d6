/*
 * Pairs a name with a value built from insets, and exposes that value's four edges as integers
 * through MotionButton. Equality follows the edges, while hashCode and the toString prefix follow
 * the name.
 */
package o;

public final class MotionLabel implements MotionButton {
    private final String name;
    final getAttributionTag bounds;

    /**
     * Each argument passes through AnalyticsDatabase_Impl.write first. bounds is then built by
     * onLayoutChild.RemoteActionCompatParcelizer from insets and
     * performClickableSpanAction.INSTANCE, cast to the font callback type.
     */
    public MotionLabel(setDelayedApplicationOfInitialState insets, String name) {
        AnalyticsDatabase_Impl.write(insets, "");
        AnalyticsDatabase_Impl.write(name, "");
        this.name = name;
        performClickableSpanAction action = performClickableSpanAction.INSTANCE;
        AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(action);
        lambda$callbackFailAsync$1$androidx_core_content_res_ResourcesCompat$FontCallback callback = (lambda$callbackFailAsync$1$androidx_core_content_res_ResourcesCompat$FontCallback) action;
        AnalyticsDatabase_Impl.write(callback, "");
        this.bounds = (getAttributionTag) onLayoutChild.RemoteActionCompatParcelizer(insets, callback);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MotionLabel)) {
            return false;
        }
        // Compares only the two labels' current bounds values, not their names.
        return AnalyticsDatabase_Impl.RemoteActionCompatParcelizer((setDelayedApplicationOfInitialState) ((ParseException) this.bounds).read(), (setDelayedApplicationOfInitialState) ((ParseException) ((MotionLabel) obj).bounds).read());
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        // Reads bounds afresh for each field. It prints the
        // MediaBrowserCompat$CustomActionResultReceiver, write, RemoteActionCompatParcelizer and
        // IconCompatParcelizer fields as left, top, right and bottom.
        return this.name + "(left=" + ((setDelayedApplicationOfInitialState) ((ParseException) this.bounds).read()).MediaBrowserCompat$CustomActionResultReceiver + ", top=" + ((setDelayedApplicationOfInitialState) ((ParseException) this.bounds).read()).write + ", right=" + ((setDelayedApplicationOfInitialState) ((ParseException) this.bounds).read()).RemoteActionCompatParcelizer + ", bottom=" + ((setDelayedApplicationOfInitialState) ((ParseException) this.bounds).read()).IconCompatParcelizer + ')';
    }

    @Override
    public final int IconCompatParcelizer(smoothScrollBy density) {
        AnalyticsDatabase_Impl.write(density, "");
        return ((setDelayedApplicationOfInitialState) ((ParseException) this.bounds).read()).IconCompatParcelizer;
    }

    @Override
    public final int write(smoothScrollBy density, viewRangeUpdate calendarViewUtil) {
        AnalyticsDatabase_Impl.write(density, "");
        AnalyticsDatabase_Impl.write(calendarViewUtil, "");
        return ((setDelayedApplicationOfInitialState) ((ParseException) this.bounds).read()).MediaBrowserCompat$CustomActionResultReceiver;
    }

    @Override
    public final int RemoteActionCompatParcelizer(smoothScrollBy density, viewRangeUpdate calendarViewUtil) {
        AnalyticsDatabase_Impl.write(density, "");
        AnalyticsDatabase_Impl.write(calendarViewUtil, "");
        return ((setDelayedApplicationOfInitialState) ((ParseException) this.bounds).read()).RemoteActionCompatParcelizer;
    }

    @Override
    public final int read(smoothScrollBy density) {
        AnalyticsDatabase_Impl.write(density, "");
        return ((setDelayedApplicationOfInitialState) ((ParseException) this.bounds).read()).write;
    }
}
