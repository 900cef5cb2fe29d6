/*
 * Fills the start-angle keyframe config with the same 1332 ms cycle and the same 0 and 290 values
 * as the end-angle track. Here the 0 frame sits at 666 ms and the 290 frame at the full duration,
 * so this track trails the end angle by half a cycle.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Keyframes for the arc's start angle
final class CircularProgressIndicatorKt$Lambda2 extends ArityLambda implements Function1 {
    public static final CircularProgressIndicatorKt$Lambda2 INSTANCE = new CircularProgressIndicatorKt$Lambda2();

    CircularProgressIndicatorKt$Lambda2() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        KeyframeAnimation.Config config = (KeyframeAnimation.Config) p1;
        Checks.checkNotNull(config, "");
        config.durationMillis = 1332;
        Float start = 0.0F;
        KeyframeAnimation.Frame startFrame = new KeyframeAnimation.Frame<>(start, null, 2, null);
        config.frames.put(666, startFrame);
        EasingFunction easing = (EasingFunction) CircularProgressIndicatorKt.getCircularEasing();
        Checks.checkNotNull(startFrame, "");
        Checks.checkNotNull(easing, "");
        Checks.checkNotNull(easing, "");
        startFrame.easing = easing;
        Float end = 290.0F;
        // Read back from the config so the last frame lands exactly at 1332 ms and follows any
        // change to durationMillis made above.
        int duration = config.durationMillis;
        KeyframeAnimation.Frame endFrame = new KeyframeAnimation.Frame<>(end, null, 2, null);
        config.frames.put(duration, endFrame);
        return Unit.INSTANCE;
    }
}
