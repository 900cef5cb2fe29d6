/*
 * Adapts android PathMeasure to PathMeasurement. read gives the length of the current contour,
 * getSegment copies a stretch of it into a destination path, and setPath points the measure at a
 * new path. Both path arguments must be AndroidPathHandle, because only that type exposes an
 * android.graphics.Path; any other kind throws UnsupportedOperationException.
 */
package o;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathMeasureWrapper implements PathMeasurement {
    private final PathMeasure pathMeasure;

    public PathMeasureWrapper(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }

    @Override
    public final float read() {
        return this.pathMeasure.getLength();
    }

    @Override
    public final boolean getSegment(float startDistance, float stopDistance, PathHandle destination) {
        PathMeasure measure = this.pathMeasure;
        if (destination instanceof AndroidPathHandle) {
            // Passing true makes the copied segment begin with a moveTo, so it starts a new
            // contour instead of joining the destination's last point.
            return measure.getSegment(startDistance, stopDistance, ((AndroidPathHandle) destination).path, true);
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }

    @Override
    public final void setPath(PathHandle handle) {
        Path path;
        PathMeasure measure = this.pathMeasure;
        if (handle != null) {
            if (handle instanceof AndroidPathHandle) {
                path = ((AndroidPathHandle) handle).path;
            } else {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
        } else {
            path = null;
        }
        // A null handle passes null through to detach the measure. Passing false treats the path
        // as open, so no closing segment is counted in the length.
        measure.setPath(path, false);
    }
}
