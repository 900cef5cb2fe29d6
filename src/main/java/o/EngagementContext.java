/*
 * Point value built from separate x and y animatable values. It is static only when both are, and
 * its animation pairs one ScalarAnimation per axis inside a PointAnimation.
 */
package o;

import android.graphics.PointF;

import java.util.List;

public final class EngagementContext implements PointValue<PointF, PointF> {
    private final AnimatableValue xValue;
    private final AnimatableValue yValue;

    public EngagementContext(AnimatableValue xValue, AnimatableValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public final List<DefaultTargetingState<PointF>> getKeyframes() {
        // There is no combined keyframe list, so callers must use createValue instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.xValue.isStatic() && this.yValue.isStatic();
    }

    @Override
    public final ComputeFunction<PointF, PointF> createValue() {
        return new PointAnimation(new ScalarAnimation(this.xValue.keyframes), new ScalarAnimation(this.yValue.keyframes));
    }
}
