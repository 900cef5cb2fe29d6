/*
 * Turns the integer edges of a MotionButton into floats by passing each through
 * density.MediaBrowserCompat$CustomActionResultReceiver. Equality and hashing use both held
 * objects.
 */
package o;

public final class MotionLayout implements setBrightness {
    private final MotionButton insets;
    private final smoothScrollBy density;

    public MotionLayout(MotionButton insets, smoothScrollBy density) {
        AnalyticsDatabase_Impl.write(insets, "");
        AnalyticsDatabase_Impl.write(density, "");
        this.insets = insets;
        this.density = density;
    }

    @Override
    public final float MediaBrowserCompat$CustomActionResultReceiver(viewRangeUpdate calendarViewUtil) {
        AnalyticsDatabase_Impl.write(calendarViewUtil, "");
        return this.density.MediaBrowserCompat$CustomActionResultReceiver(this.insets.write(this.density, calendarViewUtil));
    }

    @Override
    public final float MediaBrowserCompat$CustomActionResultReceiver() {
        return this.density.MediaBrowserCompat$CustomActionResultReceiver(this.insets.read(this.density));
    }

    @Override
    public final float RemoteActionCompatParcelizer(viewRangeUpdate calendarViewUtil) {
        AnalyticsDatabase_Impl.write(calendarViewUtil, "");
        return this.density.MediaBrowserCompat$CustomActionResultReceiver(this.insets.RemoteActionCompatParcelizer(this.density, calendarViewUtil));
    }

    @Override
    public final float RemoteActionCompatParcelizer() {
        return this.density.MediaBrowserCompat$CustomActionResultReceiver(this.insets.IconCompatParcelizer(this.density));
    }

    @Override
    public final String toString() {
        return "InsetsPaddingValues(insets=" + this.insets + ", density=" + this.density + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionLayout)) {
            return false;
        }
        MotionLayout modifiers = (MotionLayout) obj;
        // Equal only when both insets and density compare equal under
        // AnalyticsDatabase_Impl.RemoteActionCompatParcelizer.
        return !AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(this.insets, modifiers.insets) ? false : !AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(this.density, modifiers.density) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as insets times 31 plus density, the same fields equals
        // compares.
        return (this.insets.hashCode() * 31) + this.density.hashCode();
    }
}
