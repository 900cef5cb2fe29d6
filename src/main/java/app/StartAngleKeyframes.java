/*
 * Fills a keyframe configuration for the indicator's start angle over a 1332 ms cycle: 0 at 666
 * ms, eased with the shared curve, then 290 at the end.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class StartAngleKeyframes extends LambdaBase implements Function1 {
    public static final StartAngleKeyframes INSTANCE = new StartAngleKeyframes();

    StartAngleKeyframes() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        KeyframeAnimation.Config config = (KeyframeAnimation.Config) obj;
        Checks.requireNonNull(config, "");
        config.durationMillis = 1332;
        Float valueOf = Float.valueOf(0.0f);
        KeyframeAnimation.Keyframe<Float> fromKeyframe = new KeyframeAnimation.Keyframe<>(valueOf, null, 2, null);
        // The 666 ms point is half the cycle, where the end-angle animation reaches 290, so the
        // start angle begins its climb once the end angle has finished.
        config.keyframes.put(666, fromKeyframe);
        EasingCurve easing = (EasingCurve) CircularProgressIndicators.getEasing();
        Checks.requireNonNull(fromKeyframe, "");
        Checks.requireNonNull(easing, "");
        Checks.requireNonNull(easing, "");
        fromKeyframe.easing = easing;
        Float valueOf2 = Float.valueOf(290.0f);
        // The last keyframe is keyed by durationMillis, so it stays at the cycle end if the
        // duration changes.
        config.keyframes.put(config.durationMillis, new KeyframeAnimation.Keyframe<>(valueOf2, null, 2, null));
        return Unit.INSTANCE;
    }
}
