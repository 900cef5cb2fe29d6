/*
 * Draws an indeterminate circular progress indicator as a turning arc whose length opens and
 * closes in a loop. indeterminateIndicator resolves the modifier, color and stroke width from
 * caller values or defaults, and converts the stroke width to pixels. It then starts four
 * repeating animations on one shared transition and hands their states to DrawIndicatorArcs. On
 * each draw, DrawIndicatorArcs combines those states into a start angle and a sweep and calls
 * drawIndicatorArc. The end- and start-angle keyframe builders read the shared easing through
 * getEasing, and a RestartIndicator stored at group end can re-run the method with the resolved
 * values.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CircularProgressIndicators {
    private static final BezierEasing EASING;
    /**
     * Size given to the drawing modifier: the indicator size minus twice the stroke width,
     * converted through Dimensions.dp.
     */
    private static final float INDICATOR_DIAMETER;

    static {
        Dimensions.dp(240.0f);
        IndicatorTokens tokens = IndicatorTokens.INSTANCE;
        IndicatorMetrics metrics = IndicatorMetrics.INSTANCE;
        INDICATOR_DIAMETER = Dimensions.dp(IndicatorMetrics.size() - Dimensions.dp(IndicatorMetrics.strokeWidth() * 2.0f));
        new BezierEasing(0.2f, 0.8f);
        new BezierEasing(0.4f, 1.0f);
        new BezierEasing(0.0f, 0.65f);
        new BezierEasing(0.1f, 0.45f);
        // Shared easing curve that both keyframe builders attach to their first keyframe through
        // getEasing.
        EASING = new BezierEasing(0.4f, 0.2f);
    }

    public static final BezierEasing getEasing() {
        return EASING;
    }

    /**
     * Draws one arc inset by half the stroke width and starts it later by the cap offset; for
     * example, stroke width 4 over a dp radius of 20 gives 0.2 rad, about 11.46 degrees, halved to
     * about 5.73.
     */
    public static final void drawIndicatorArc(DrawingScope scope, float startAngle, float strokeWidth, float sweep, long color, StrokeStyle stroke) {
        // Stroke cap offset, converted from radians to degrees
        float capOffset = strokeWidth / Dimensions.dp(INDICATOR_DIAMETER / 2.0f) * 57.29578f / 2.0f;
        // A sweep below 0.1 degrees, including zero when both angles meet, is raised to 0.1 so an
        // arc is still drawn.
        float max = Math.max(sweep, 0.1f);
        float halfStroke = stroke.width / 2.0f;
        // Example: on a 48 by 44 area with a 4 px stroke, halfStroke is 2 and diameter is 44 - 4 =
        // 40, so the arc box starts at (2, 2) and is 40 by 40.
        float diameter = Sizes.minDimension(scope.getSize()) - 2.0f * halfStroke;
        long halfStrokeBits = Float.floatToIntBits(halfStroke);
        // Offset and size each pack two float bit patterns into one long; both halves hold the
        // same value, so their order does not matter here.
        DrawingScope.drawArc(scope, color, startAngle + capOffset, max,
                Offsets.of(Float.floatToIntBits(halfStroke) & 0xffffffffL | halfStrokeBits << 32),
                Sizes.of((long) Float.floatToIntBits(diameter) << 32 | 0xffffffffL & Float.floatToIntBits(diameter)),
                0.0f, (PaintStyle) stroke, null, 0, 832, null);
    }

    /**
     * The changed argument carries per-parameter change bits from the caller, and defaults bits 1,
     * 2 and 4 select the default modifier, color and stroke width.
     */
    public static final void indeterminateIndicator(UiModifier modifier, long color, float strokeWidth, CompositionRecorder composer, int changed, int defaults) {
        int flags;
        UiModifier currentModifier;
        float currentStrokeWidth;
        CompositionRecorder group = composer.beginGroup(947193756);
        // Each parameter owns a three-bit field in flags (modifier 14, color 112, stroke width
        // 896); an empty field is filled from the group's comparison, where 2, 16 and 128 mean
        // unchanged and 4, 32 and 256 mean changed.
        if ((defaults & 1) != 0) {
            flags = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            flags = changed | (group.changed(currentModifier) ? 4 : 2);
        } else {
            currentModifier = modifier;
            flags = changed;
        }
        if ((changed & 112) == 0) {
            flags |= ((defaults & 2) != 0 || !group.changedLong(color)) ? 16 : 32;
        }
        if ((defaults & 4) != 0) {
            flags |= 384;
            currentStrokeWidth = strokeWidth;
        } else if ((changed & 896) == 0) {
            currentStrokeWidth = strokeWidth;
            flags |= group.changedFloat(currentStrokeWidth) ? 256 : 128;
        } else {
            currentStrokeWidth = strokeWidth;
        }
        // Skipping happens only when the masked flags equal 146 (2 + 16 + 128: every parameter
        // unchanged, bit 0 clear) and the group allows it; a restart sets bit 0, so it never skips
        // here.
        if ((flags & 731) != 146 || !group.canSkip()) {
            group.beginDefaults();
            // Defaults are applied only on a fresh call or when stored defaults are invalid;
            // otherwise the values passed in, already resolved by an earlier call, are kept.
            if ((changed & 1) == 0 || group.defaultsInvalid()) {
                if ((defaults & 1) != 0) {
                    currentModifier = (UiModifier) UiModifier.DEFAULT;
                }
                if ((defaults & 2) != 0) {
                    IndicatorDefaults indicatorDefaults = IndicatorDefaults.INSTANCE;
                    color = IndicatorDefaults.defaultColor(group);
                }
                if ((defaults & 4) != 0) {
                    IndicatorDefaults indicatorDefaults2 = IndicatorDefaults.INSTANCE;
                    currentStrokeWidth = IndicatorDefaults.defaultStrokeWidth();
                }
            } else {
                group.skipGroup();
            }
            group.endDefaults();
            TraceHook hook = Tracing.hook;
            if (hook != null && hook.isEnabled()) {
                Checks.requireNonNull("androidx.compose.material3.CircularProgressIndicator (ProgressIndicator.kt:261)", "");
            }
            // The stroke width stays in dp for the cap offset and is converted to pixels here,
            // using the density read from the composition, for the stroke style.
            float strokeWidthPx = ((PixelDensity) group.readLocal((LocalKey) CompositionLocals.localDensity())).toPx(currentStrokeWidth);
            StrokeCaps.Companion caps = StrokeCaps.Companion;
            int cap = ((StrokeCaps.Companion) null).defaultCap();
            StrokeStyle stroke = new StrokeStyle(strokeWidthPx, 0.0f, cap, 0, null, 26, null);
            RepeatingTransition transition = Transitions.rememberTransition(group);
            // rotationStep counts from 0 to 5 over 6660 ms, five times the 1332 ms cycle of the
            // other animations, so it advances about one step per arc cycle.
            AnimatedState rotationStep = Transitions.animateInt(transition, 0, 5, Converters.forInt(IntType.INSTANCE), AnimationSpecs.repeatForever((DurationSpec) AnimationSpecs.tween(6660, Easings.linear(), 2)), group);
            // baseRotation repeats a linear 1332 ms run toward 286 degrees, which turns the whole
            // arc steadily.
            AnimatedState baseRotation = Transitions.animateFloat(transition, 286.0f, AnimationSpecs.repeatForever((DurationSpec) AnimationSpecs.tween(1332, Easings.linear(), 2)), group);
            Function1<KeyframeAnimation.Config<Float>, Unit> endAngleKeyframes = (Function1) EndAngleKeyframes.INSTANCE;
            Checks.requireNonNull((Object) endAngleKeyframes, "");
            KeyframeAnimation.Config endAngleConfig = new KeyframeAnimation.Config<>();
            endAngleKeyframes.invoke(endAngleConfig);
            // Both angle animations use a 1332 ms keyframe cycle: the end angle climbs to 290 by
            // 666 ms and the start angle climbs from 666 ms to the end, so the sweep opens and
            // then closes.
            AnimatedState endAngle = Transitions.animateFloat(transition, 290.0f, AnimationSpecs.repeatForever((DurationSpec) new KeyframeAnimation(endAngleConfig)), group);
            Function1<KeyframeAnimation.Config<Float>, Unit> startAngleKeyframes = (Function1) StartAngleKeyframes.INSTANCE;
            Checks.requireNonNull((Object) startAngleKeyframes, "");
            KeyframeAnimation.Config startAngleConfig = new KeyframeAnimation.Config<>();
            startAngleKeyframes.invoke(startAngleConfig);
            AnimatedState startAngle = Transitions.animateFloat(transition, 290.0f, AnimationSpecs.repeatForever((DurationSpec) new KeyframeAnimation(startAngleConfig)), group);
            Checks.requireNonNull((Object) currentModifier, "");
            // The modifier gains progress semantics and a size of INDICATOR_DIAMETER;
            // DrawIndicatorArcs gets the animation states, not their values, so each draw reads
            // them afresh.
            DrawingCanvas.draw(SizeModifiers.size(SemanticsModifiers.semantics(currentModifier, true, (Function1) ProgressSemanticsBlock.INSTANCE), INDICATOR_DIAMETER), (Function1) new DrawIndicatorArcs(rotationStep, baseRotation, endAngle, startAngle, currentStrokeWidth, color, stroke), group, 0);
            TraceHook hookAfter = Tracing.hook;
            if (hookAfter != null) {
                hookAfter.isEnabled();
            }
        } else {
            group.skipGroup();
        }
        // When endGroup returns a scope, a RestartIndicator is attached that re-runs this method
        // with the resolved modifier, color and stroke width.
        RestartScope scope = group.endGroup();
        if (scope != null) {
            scope.setRestartAction((Function2) new RestartIndicator(currentModifier, color, currentStrokeWidth, changed, defaults));
        }
    }

    /**
     * Restart action that re-invokes indeterminateIndicator with its captured arguments, ignoring
     * its numeric second argument and setting bit 0 of changed.
     */
    static final class RestartIndicator extends LambdaBase implements Function2 {
        final UiModifier modifier;
        final long color;
        final float strokeWidth;
        final int changed;
        final int defaults;

        @Override
        public final Object invoke(Object obj, Object obj2) {
            CompositionRecorder composer = (CompositionRecorder) obj;
            Number number = (Number) obj2;
            CircularProgressIndicators.indeterminateIndicator(modifier, color, strokeWidth, composer, this.changed | 1, defaults);
            return Unit.INSTANCE;
        }

        RestartIndicator(UiModifier modifier, long color, float strokeWidth, int changed, int defaults) {
            super(2);
            this.modifier = modifier;
            this.color = color;
            this.strokeWidth = strokeWidth;
            this.changed = changed;
            this.defaults = defaults;
        }
    }

    /**
     * Draw callback holding the four animation states plus the stroke width, color and stroke
     * style captured when the indicator was set up.
     */
    static final class DrawIndicatorArcs extends LambdaBase implements Function1 {
        final AnimatedState rotationStep;
        final AnimatedState baseRotation;
        final AnimatedState endAngle;
        final AnimatedState startAngle;
        final float strokeWidth;
        final long color;
        final StrokeStyle stroke;

        @Override
        public final Object invoke(Object obj) {
            DrawingScope scope = (DrawingScope) obj;
            Checks.requireNonNull((Object) scope, "");
            float step = ((Number) rotationStep.value()).floatValue();
            // The sweep is the absolute gap between the two angles; for example, end 290 and start
            // 100 give 190.
            float sweep = Math.abs(((Number) endAngle.value()).floatValue() - ((Number) startAngle.value()).floatValue());
            float rotation = ((Number) baseRotation.value()).floatValue();
            // The start is startAngle plus step × 216 mod 360 (0, 216, 72, 288, 144 for steps 0 to
            // 4), minus a quarter turn, plus the base rotation.
            CircularProgressIndicators.drawIndicatorArc(scope, ((Number) startAngle.value()).floatValue() + (step * 216.0f % 360.0f - 90.0f + rotation), strokeWidth, sweep, color, stroke);
            return Unit.INSTANCE;
        }

        DrawIndicatorArcs(AnimatedState rotationStep, AnimatedState baseRotation, AnimatedState endAngle, AnimatedState startAngle, float strokeWidth, long color, StrokeStyle stroke) {
            super(1);
            this.rotationStep = rotationStep;
            this.baseRotation = baseRotation;
            this.endAngle = endAngle;
            this.startAngle = startAngle;
            this.strokeWidth = strokeWidth;
            this.color = color;
            this.stroke = stroke;
        }
    }
}
