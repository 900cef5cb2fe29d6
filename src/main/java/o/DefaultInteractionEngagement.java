/*
 * Keyframed point value that picks its animation type from its keyframes.
 */
package o;

import android.graphics.PointF;

import java.util.List;

public final class DefaultInteractionEngagement implements AnimatedValue<PointF, PointF> {
    private final List<DefaultTargetingState<PointF>> points;

    public DefaultInteractionEngagement(List<DefaultTargetingState<PointF>> list) {
        this.points = list;
    }

    @Override
    public final List<DefaultTargetingState<PointF>> getKeyframes() {
        return this.points;
    }

    @Override
    public final boolean isStatic() {
        // It counts as static only with exactly one keyframe that has no interpolator, x
        // interpolator or y interpolator. An empty list, or more than one keyframe, is never
        // static.
        if (this.points.size() == 1) {
            DefaultTargetingState<PointF> keyframe = this.points.get(0);
            return keyframe.interpolator == null && keyframe.xInterpolator == null && keyframe.yInterpolator == null;
        }
        return false;
    }

    @Override
    public final ComputeFunction<PointF, PointF> createAnimation() {
        // Only the first keyframe decides the animation type. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        DefaultTargetingState<PointF> keyframe = this.points.get(0);
        if (keyframe.interpolator == null && keyframe.xInterpolator == null && keyframe.yInterpolator == null) {
            return new PointAnimation(this.points);
        }
        return new InterpolatedPointAnimation(this.points);
    }
}
