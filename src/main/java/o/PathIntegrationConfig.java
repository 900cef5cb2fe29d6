/*
 * A PointF keyframe copied from another keyframe, which it keeps in order to read that keyframe's
 * two path control points. From these and its start and end points it builds a Path, first in the
 * constructor; calling updatePath again rebuilds it from the current points.
 */
package o;

import android.graphics.Path;
import android.graphics.PointF;

public final class PathIntegrationConfig extends DefaultTargetingState<PointF> {
    private final DefaultTargetingState<PointF> source;
    Path path;

    public PathIntegrationConfig(final CompositionData composition, final DefaultTargetingState<PointF> defaultTargetingState) {
        super(composition, (PointF)defaultTargetingState.startValue, (PointF)defaultTargetingState.endValue, defaultTargetingState.interpolator, defaultTargetingState.xInterpolator, defaultTargetingState.yInterpolator, defaultTargetingState.startFrame, defaultTargetingState.endFrame);
        this.source = defaultTargetingState;
        this.updatePath();
    }

    public final void updatePath() {
        // Equal start and end points, or a missing point, leave path as it was, which is null if
        // no path was ever built.
        final boolean b = this.endValue != null && this.startValue != null && this.startValue.equals(((PointF)this.endValue).x, ((PointF)this.endValue).y);
        if (this.startValue != null && this.endValue != null && !b) {
            this.path = PathUtils.createPath((PointF)this.startValue, (PointF)this.endValue, this.source.pathControlPoint1, this.source.pathControlPoint2);
        }
    }
}
