/*
 * Keyframe animation over Field values; createValue wraps the inherited keyframes in a
 * FieldAnimation.
 */
package o;

import java.util.List;

public final class Engagement extends BaseAnimation<Field, Field> {
    public Engagement(List<DefaultTargetingState<Field>> list) {
        super(list);
    }

    @Override
    public final ComputeFunction<Field, Field> createValue() {
        return new FieldAnimation(this.keyframes);
    }
}
