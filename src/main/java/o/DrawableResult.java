/*
 * Pairs a Drawable with a component6 source and a Throwable in final fields, and exposes the first
 * two through the getDebug overrides; the Throwable has no getter here. Two results are equal when
 * all three fields match under AnalyticsDatabase_Impl.RemoteActionCompatParcelizer.
 */
package o;

import android.graphics.drawable.Drawable;

public final class DrawableResult extends getDebug {
    public final Drawable drawable;
    public final component6 source;
    public final Throwable error;

    public DrawableResult(Drawable drawable, component6 dataSource, Throwable throwable) {
        super(null);
        this.drawable = drawable;
        this.source = dataSource;
        this.error = throwable;
    }

    @Override
    public final Drawable read() {
        return this.drawable;
    }

    @Override
    public final component6 MediaBrowserCompat$CustomActionResultReceiver() {
        return this.source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawableResult)) {
            return false;
        }
        DrawableResult drawableResult = (DrawableResult) other;
        return AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(this.drawable, drawableResult.drawable) && AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(this.source, drawableResult.source) && AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(this.error, drawableResult.error);
    }

    @Override
    public final int hashCode() {
        Drawable drawable = this.drawable;
        // Combines the three hashes with multiplier 31, and a null drawable counts as 0; for
        // example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return ((((drawable != null ? drawable.hashCode() : 0) * 31) + this.source.hashCode()) * 31) + this.error.hashCode();
    }
}
