/*
 * Fills a keyframe config for the indicator's end-angle track. The cycle lasts 1332 ms, and the
 * value eases from 0 at time 0 to 290 at 666 ms using the shared circular easing.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Keyframes for the arc's end angle
final class CircularProgressIndicatorKt$Lambda1 extends ArityLambda implements Function1 {
    public static final CircularProgressIndicatorKt$Lambda1 INSTANCE = new CircularProgressIndicatorKt$Lambda1();

    CircularProgressIndicatorKt$Lambda1() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        KeyframeAnimation.Config config = (KeyframeAnimation.Config) p1;
        Checks.checkNotNull(config, "");
        config.durationMillis = 1332;
        Float start = 0.0F;
        KeyframeAnimation.Frame startFrame = new KeyframeAnimation.Frame<>(start, null, 2, null);
        config.frames.put(0, startFrame);
        EasingFunction easing = (EasingFunction) CircularProgressIndicatorKt.getCircularEasing();
        Checks.checkNotNull(startFrame, "");
        Checks.checkNotNull(easing, "");
        Checks.checkNotNull(easing, "");
        startFrame.easing = easing;
        Float end = 290.0F;
        KeyframeAnimation.Frame endFrame = new KeyframeAnimation.Frame<>(end, null, 2, null);
        // 666 ms is half of 1332, so the end angle reaches 290 midway through each cycle.
        config.frames.put(666, endFrame);
        return Unit.INSTANCE;
    }
}
