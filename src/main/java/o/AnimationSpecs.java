/*
 * Builds animation specs: a restart-mode repeating wrapper around a duration animation, a spring
 * curve and a tween. The last two take an int mask whose set bits replace the matching arguments
 * with built-in defaults.
 */
package o;

public final class AnimationSpecs {

    public static RepeatingAnimation fromBottom(DurationAnimation animation) {
        ArraySet arraySet = ArraySet.Restart;
        OffsetValue.Defaults defaults = OffsetValue.DEFAULTS;
        // initialOffset() is static, so calling it through a null reference does not throw
        long offset = ((OffsetValue.Defaults) null).initialOffset() * 0;
        AnalyticsDatabase_Impl.checkNotNull(animation, "");
        AnalyticsDatabase_Impl.checkNotNull(arraySet, "");
        // The offset passed on is always 0, because initialOffset() is multiplied by zero whatever
        // it returns.
        return new RepeatingAnimation<>(animation, arraySet, offset, null);
    }

    public static SpringCurve createDefault(float ratio, float rate, Object threshold, int mask) {
        // Each set mask bit resets one argument. For example, mask 3 gives ratio 1.0 and rate 1500
        // while keeping the caller's threshold.
        if ((mask & 1) != 0) {
            ratio = 1.0f;
        }
        if ((mask & 2) != 0) {
            rate = 1500.0f;
        }
        if ((mask & 4) != 0) {
            threshold = null;
        }
        return new SpringCurve<>(ratio, rate, threshold);
    }

    public static TweenAnimation create(int duration, EasingCurve easing, int mask) {
        // Only bits 1 and 4 are tested here, so mask 5 yields duration 300 with the default
        // easing. The second value passed on is always 0.
        if ((mask & 1) != 0) {
            duration = 300;
        }
        if ((mask & 4) != 0) {
            easing = EasingCurves.defaultEasing();
        }
        AnalyticsDatabase_Impl.checkNotNull(easing, "");
        return new TweenAnimation<>(duration, 0, easing);
    }
}
