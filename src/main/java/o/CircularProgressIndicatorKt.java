/*
 * Draws an indeterminate circular progress indicator as a composable-style function. Bit flags
 * from the caller and the composer decide whether the call can be skipped. Otherwise defaults are
 * resolved: empty modifier, theme primary color and the default stroke width. One remembered
 * looping transition then drives four animations: an integer rotation step, a base rotation, and
 * the end-angle and start-angle keyframe tracks. A canvas draw lambda reads those states and draws
 * the arc through drawIndicatorArc, and after the group closes a restart lambda is registered that
 * re-invokes the function with the resolved arguments.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CircularProgressIndicatorKt {
    /**
     * Set to 40 density units; it sizes the canvas, and its half serves as the radius in the
     * cap-angle calculation.
     */
    private static final float CircularIndicatorDiameter;
    /**
     * Shared with both keyframe lambdas through getCircularEasing.
     */
    private static final EasingCurve CircularEasing;

    static {
        IndicatorDefaults indicatorDefaults = IndicatorDefaults.INSTANCE;
        Dimension.of(240.0F);
        CircularIndicatorDiameter = Dimension.of(40.0F);
        new EasingCurve(0.2F, 0.8F);
        new EasingCurve(0.4F, 1.0F);
        new EasingCurve(0.0F, 0.65F);
        new EasingCurve(0.1F, 0.45F);
        CircularEasing = new EasingCurve(0.4F, 0.2F);
    }

    public static final EasingCurve getCircularEasing() {
        return CircularEasing;
    }

    /**
     * changed packs three bits per parameter: 0xe for the modifier, 0x70 for the color and 0x380
     * for the stroke width, plus bit 1 marking a restart call. defaults uses bit 1 for the
     * modifier, bit 2 for the color and bit 4 for the stroke width.
     */
    public static final void CircularProgressIndicator(UiModifier modifier, long color, float strokeWidth,
            UiComposer composer, int changed, int defaults) {
        UiComposer restartComposer = composer.startGroup(-392089979);
        // Build the dirty flags used to decide whether this call can be skipped
        int modifierDefault = defaults & 1;
        int dirty;
        UiModifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked 6, which counts as settled without asking the
            // composer.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            // 4 means the modifier differs from the remembered value, and 2 means it is unchanged.
            dirty = (restartComposer.hasChanged(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            int colorFlags;
            // When the color is defaulted, hasChanged is never asked and the flag is always 16
            // (unchanged).
            if ((defaults & 2) == 0 && restartComposer.hasChanged(color)) {
                colorFlags = 32;
            } else {
                colorFlags = 16;
            }
            dirty |= colorFlags;
        }
        int strokeWidthDefault = defaults & 4;
        if (strokeWidthDefault != 0) {
            // 0x180 is 256 | 128, marking the defaulted width as settled.
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.hasChanged(strokeWidth) ? 256 : 128;
        }
        // Every parameter must show its "unchanged" bit (2, 16, 128) with no changed or restart
        // bits set. For example, an unchanged modifier, color and width give 2 | 16 | 128 = 146
        // and the call is skipped if the composer allows it. A changed modifier sets 4 instead of
        // 2, and the test fails.
        if ((dirty & 0x2db) == 146 && restartComposer.canSkip()) {
            restartComposer.skipGroup();
        } else {
            restartComposer.beginDefaults();
            // On a restart call with valid defaults, the values passed in are kept instead of
            // recomputing defaults.
            if ((changed & 1) != 0 && !restartComposer.areDefaultsInvalid()) {
                restartComposer.skipGroup();
            } else {
                if (modifierDefault != 0) {
                    currentModifier = (UiModifier) UiModifier.EMPTY;
                }
                if ((defaults & 2) != 0) {
                    AppTheme theme = AppTheme.INSTANCE;
                    // Reads the primary color from the theme through the composer, so the value
                    // follows the current theme.
                    color = ((ColorValue) ((ValueState) AppTheme.colors(restartComposer).primary).getValue()).value;
                }
                if (strokeWidthDefault != 0) {
                    IndicatorDefaults indicatorDefaults = IndicatorDefaults.INSTANCE;
                    strokeWidth = IndicatorDefaults.getStrokeWidth();
                }
            }
            restartComposer.endDefaults();
            TraceHook traceHook = Tracing.hook;
            if (traceHook != null && traceHook.isTracing()) {
                Checks.checkNotNull("androidx.compose.material.CircularProgressIndicator (ProgressIndicator.kt:255)",
                        "");
            }
            // Only the stroke style gets the pixel width. The draw lambda receives the unconverted
            // width so the cap angle can be computed in the same units as the diameter.
            float strokePixels = ((PixelDensity) restartComposer.consume((LocalKey) Locals.density()))
                    .toPixels(strokeWidth);
            LineCap.Companion capCompanion = LineCap.Companion;
            int cap = capCompanion.capStyle();
            final StrokeStyle stroke = new StrokeStyle(strokePixels, 0.0F, cap, 0, null, 26, null);
            // All four animations hang off this single transition, so they loop together.
            LoopingTransition transition = LoopingAnimations.remember(restartComposer);
            ValueConverter intConverter = Converters.forKind(IntKind.INSTANCE);
            // The rotation steps through integers 0 to 5 over 6660 ms, which is 5 × 1332, so each
            // step spans one keyframe cycle.
            RepeatingSpec rotationSpec = AnimationSpecs.repeating((DurationSpec) AnimationSpecs.tween(6660,
                    Easings.linear(), 2));
            int transitionStability = LoopingTransition.STABILITY;
            int rotationSpecStability = RepeatingSpec.STABILITY;
            final ValueState currentRotation = LoopingAnimations.animateInt(transition, 0, 5, intConverter,
                    rotationSpec, restartComposer);
            // Repeats every 1332 ms toward 286, matching the keyframe cycle length.
            RepeatingSpec baseRotationSpec = AnimationSpecs.repeating((DurationSpec) AnimationSpecs.tween(1332,
                    Easings.linear(), 2));
            int baseTransitionStability = LoopingTransition.STABILITY;
            int baseRotationSpecStability = RepeatingSpec.STABILITY;
            ValueState baseRotation = LoopingAnimations.animateFloat(transition, 286.0F, baseRotationSpec,
                    restartComposer);
            // The lambda fills the config before it is wrapped in a KeyframeAnimation; building
            // the animation first would wrap an empty frame map.
            Function1<KeyframeAnimation.Config<Float>, Unit> endAngleKeyframes = (Function1) CircularProgressIndicatorKt$Lambda1.INSTANCE;
            Checks.checkNotNull(endAngleKeyframes, "");
            KeyframeAnimation.Config endAngleConfig = new KeyframeAnimation.Config<>();
            endAngleKeyframes.invoke(endAngleConfig);
            RepeatingSpec endAngleSpec = AnimationSpecs.repeating((DurationSpec) new KeyframeAnimation(endAngleConfig));
            int endTransitionStability = LoopingTransition.STABILITY;
            int endAngleSpecStability = RepeatingSpec.STABILITY;
            final ValueState endAngle = LoopingAnimations.animateFloat(transition, 290.0F, endAngleSpec,
                    restartComposer);
            Function1<KeyframeAnimation.Config<Float>, Unit> startAngleKeyframes = (Function1) CircularProgressIndicatorKt$Lambda2.INSTANCE;
            Checks.checkNotNull(startAngleKeyframes, "");
            KeyframeAnimation.Config startAngleConfig = new KeyframeAnimation.Config<>();
            startAngleKeyframes.invoke(startAngleConfig);
            RepeatingSpec startAngleSpec = AnimationSpecs.repeating((DurationSpec) new KeyframeAnimation(startAngleConfig));
            int startTransitionStability = LoopingTransition.STABILITY;
            int startAngleSpecStability = RepeatingSpec.STABILITY;
            final ValueState startAngle = LoopingAnimations.animateFloat(transition, 290.0F, startAngleSpec,
                    restartComposer);
            Checks.checkNotNull(currentModifier, "");
            // Semantics are applied to the caller's modifier, then the size is fixed to the
            // 40-unit diameter.
            UiModifier canvasModifier = Sizing.size(Semantics.apply(currentModifier,
                    true, (Function1) NoSemantics.INSTANCE),
                    CircularProgressIndicatorKt.CircularIndicatorDiameter);
            // Copied into a final local so the draw lambda captures the resolved color, including
            // a theme default.
            final long arcColor = color;
            // Each invocation reads the current values of all four animated states, so the arc
            // reflects their values at draw time.
            final class DrawIndicator extends ArityLambda implements Function1 {
                final float indicatorStrokeWidth;
                final ValueState baseRotationState;

                @Override
                public final Object invoke(Object o3) {
                    DrawingScope scope = (DrawingScope) o3;
                    Checks.checkNotNull(scope, "");
                    float rotation = CircularProgressIndicatorKt.rotationOf(currentRotation);
                    // For example, end 290 and start 0 give a sweep of 290; equal values give 0,
                    // which drawIndicatorArc raises to 0.1.
                    float sweep = Math.abs(CircularProgressIndicatorKt.endAngleOf(endAngle)
                            - CircularProgressIndicatorKt.startAngleOf(startAngle));
                    float rotationOffset = CircularProgressIndicatorKt.baseRotationOf(baseRotationState);
                    // For example, with rotation 2, 2 × 216 = 432, 432 % 360 = 72, and 72 − 90 =
                    // −18. The start angle plus the base offset is then added to that.
                    CircularProgressIndicatorKt.drawIndicatorArc(scope,
                            CircularProgressIndicatorKt.startAngleOf(startAngle) + (rotation * 216.0F % 360.0F - 90.0F + rotationOffset),
                            indicatorStrokeWidth, sweep, arcColor, stroke);
                    return Unit.INSTANCE;
                }

                DrawIndicator(float indicatorStrokeWidth, ValueState baseRotationState) {
                    super(1);
                    this.indicatorStrokeWidth = indicatorStrokeWidth;
                    this.baseRotationState = baseRotationState;
                }
            }
            DrawingCanvas.canvas(canvasModifier, (Function1) new DrawIndicator(strokeWidth, baseRotation),
                    restartComposer, 0);
            TraceHook endTraceHook = Tracing.hook;
            if (endTraceHook != null) {
                endTraceHook.isTracing();
            }
        }
        // A non-null scope means this call may be re-run, so a restart lambda is stored on it;
        // with null nothing is registered.
        RestartScope restartScope = restartComposer.endGroup();
        if (restartScope != null) {
            final UiModifier restartModifier = currentModifier;
            final long restartColor = color;
            final float restartStrokeWidth = strokeWidth;
            // Re-invokes with the captured resolved arguments and changed | 1, which takes the
            // branch that keeps passed values instead of recomputing defaults.
            final class Restart extends ArityLambda implements Function2 {
                final int changedFlags;

                @Override
                public final Object invoke(Object o3, Object o4) {
                    UiComposer nextComposer = (UiComposer) o3;
                    Number number = (Number) o4;
                    CircularProgressIndicatorKt.CircularProgressIndicator(restartModifier, restartColor,
                            restartStrokeWidth, nextComposer, changedFlags | 1, defaults);
                    return Unit.INSTANCE;
                }

                Restart(int changedFlags) {
                    super(2);
                    this.changedFlags = changedFlags;
                }
            }
            // Passes the caller's original changed flags, not the computed dirty value.
            restartScope.updateScope((Function2) new Restart(changed));
        }
    }

    public static final float endAngleOf(ValueState state) {
        return ((Number) state.getValue()).floatValue();
    }

    public static final float startAngleOf(ValueState state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Truncates the animated value to an int, so the rotation term advances in whole 216-degree
     * steps.
     */
    public static final int rotationOf(ValueState state) {
        return ((Number) state.getValue()).intValue();
    }

    public static final float baseRotationOf(ValueState state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * The cap angle is half the angle in degrees that the stroke width subtends on the 20-unit
     * radius. For example, a width of 4 gives 4 / 20 = 0.2 rad, 11.46°, halved to about 5.73°. The
     * arc start is shifted by that amount.
     */
    public static final void drawIndicatorArc(DrawingScope scope, float startAngle, float strokeWidth,
            float sweepAngle, long color, StrokeStyle stroke) {
        // Angle in degrees taken up by the stroke's end cap
        float capAngle = strokeWidth / Dimension.of(CircularIndicatorDiameter / 2.0F) * 57.29578F / 2.0F;
        // Lifts a zero sweep, as when the start and end tracks coincide, to 0.1 degree.
        float sweep = Math.max(sweepAngle, 0.1F);
        // A stroke is centred on its path, so insetting by half the pixel width keeps it inside
        // the canvas.
        float inset = stroke.width / 2.0F;
        // For example, a 100 × 80 canvas with an 8-pixel stroke gives inset 4 and a 72 × 72 arc
        // square.
        float arcSize = SizeValues.shortSide(scope.getSize()) - 2.0F * inset;
        long insetBits = Float.floatToIntBits(inset);
        // Each long packs two float bit patterns in its high and low 32 bits; here both halves
        // hold inset for the offset and arcSize for the size.
        DrawingScope.drawArc(scope, color, startAngle + capAngle, sweep,
                OffsetValues.of(Float.floatToIntBits(inset) & 0xffffffffL | insetBits << 32),
                SizeValues.of((long) Float.floatToIntBits(arcSize) << 32 | 0xffffffffL & Float.floatToIntBits(arcSize)),
                0.0F, (PaintStyle) stroke, null, 0, 832, null);
    }
}
