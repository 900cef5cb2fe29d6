/*
 * Keyframe animation from PathVertex values to a Path; createValue wraps the inherited keyframes
 * in a PathAnimation.
 */
package o;

import android.graphics.Path;

import java.util.List;

public final class EngagementDefaultImpls extends BaseAnimation<PathVertex, Path> {
    @Override
    public final ComputeFunction createValue() {
        return new PathAnimation(this.keyframes);
    }

    public EngagementDefaultImpls(List<DefaultTargetingState<PathVertex>> list) {
        super(list);
    }
}
