/*
 * Keyframed integer value whose animation is an IntegerAnimation built over the keyframes held by
 * KeyframesValue.
 */
package o;

import java.util.List;

public final class DefaultEngagement extends KeyframesValue<Integer, Integer> {
    public DefaultEngagement(List<DefaultTargetingState<Integer>> list) {
        super(list);
    }

    @Override
    public final ComputeFunction<Integer, Integer> createAnimation() {
        return new IntegerAnimation(this.keyframes);
    }
}
