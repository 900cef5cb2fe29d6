/*
 * Fills a keyframe configuration for the indicator's end angle: a 1332 ms cycle that rises from 0
 * at the start to 290 at 666 ms.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class EndAngleKeyframes extends LambdaBase implements Function1 {
    public static final EndAngleKeyframes INSTANCE = new EndAngleKeyframes();

    EndAngleKeyframes() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        KeyframeAnimation.Config config = (KeyframeAnimation.Config) obj;
        Checks.requireNonNull(config, "");
        config.durationMillis = 1332;
        Float valueOf = Float.valueOf(0.0f);
        KeyframeAnimation.Keyframe<Float> fromKeyframe = new KeyframeAnimation.Keyframe<>(valueOf, null, 2, null);
        config.keyframes.put(0, fromKeyframe);
        // The shared easing is set on the 0 ms keyframe, shaping the climb to 290 during the first
        // half of the cycle.
        EasingCurve easing = (EasingCurve) CircularProgressIndicators.getEasing();
        Checks.requireNonNull(fromKeyframe, "");
        Checks.requireNonNull(easing, "");
        Checks.requireNonNull(easing, "");
        fromKeyframe.easing = easing;
        Float valueOf2 = Float.valueOf(290.0f);
        KeyframeAnimation.Keyframe<Float> toKeyframe = new KeyframeAnimation.Keyframe<>(valueOf2, null, 2, null);
        config.keyframes.put(666, toKeyframe);
        return Unit.INSTANCE;
    }
}
