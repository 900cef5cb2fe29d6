/*
 * Keyframed FrameValue whose animation is a FrameValueAnimation built over the keyframes held by
 * KeyframesValue.
 */
package o;

import java.util.List;

public final class DefaultEngagementKt extends KeyframesValue<FrameValue, FrameValue> {
    public DefaultEngagementKt(List<DefaultTargetingState<FrameValue>> list) {
        super(list);
    }

    @Override
    public final ComputeFunction<FrameValue, FrameValue> createAnimation() {
        return new FrameValueAnimation(this.keyframes);
    }
}
