/*
 * Draws a full-width button with a text label inside a composer restart group. It first folds a
 * change flag for each argument into dirty. It skips the whole body when nothing changed and the
 * composer allows it. Otherwise it fills in defaults for the arguments whose bit is set in
 * defaults, builds a sized and tagged modifier, and hands the label and style to
 * ButtonContentLambda as the button content. Finally it registers GreenButtonRestartLambda so the
 * composer can call the function again with the same arguments.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import o.ConstraintLayout;
import o.ReactiveGuide;

public final class GreenButtonKt {

    public static final void GreenButton(float height, String testTag, boolean enabled, String label, LabelStyle textStyle, float cornerRadius, ReactiveGuide colors, Function0<Unit> onClick, UiComposer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(label, "");
        Intrinsics.checkNotNullParameter(onClick, "");
        UiComposer current = composer.startRestartGroup(1555776579);
        // Collect per-argument change flags; arguments left at their defaults count as static.
        int dirty = changed;
        // Each argument owns three bits of dirty, starting at bit 1. height uses mask 14, where 2
        // means unchanged, 4 means changed and 6 means defaulted. Each later argument shifts its
        // slot left by three, so testTag uses mask 112 with 16 or 32.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        }
        else if ((changed & 14) == 0) {
            dirty |= current.changedFloat(height) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        }
        else if ((changed & 112) == 0) {
            dirty |= current.changed(testTag) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        }
        else if ((changed & 896) == 0) {
            dirty |= current.changed(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        }
        else if ((changed & 7168) == 0) {
            dirty |= current.changed(label) ? 2048 : 1024;
        }
        // textStyle and colors never get the combined value. When defaulted they are marked
        // unchanged (8192 and 524288) because their defaults come from the theme or the composer,
        // and their slots are cleared once that default is computed.
        if ((57344 & changed) == 0) {
            int styleFlag;
            if ((defaults & 16) == 0 && current.changed(textStyle)) {
                styleFlag = 16384;
            }
            else {
                styleFlag = 8192;
            }
            dirty |= styleFlag;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        }
        else if ((458752 & changed) == 0) {
            dirty |= current.changedFloat(cornerRadius) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= (defaults & 64) == 0 && current.changed(colors) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        }
        else if ((29360128 & changed) == 0) {
            dirty |= current.changed(onClick) ? 8388608 : 4194304;
        }
        // The mask 23967451 keeps bit 0 plus the low and high bit of each slot, and 4793490 is the
        // low bit of all eight slots. For example, with changed 0, no defaults and no argument
        // changed, dirty is exactly 4793490 and the body is skipped. A new label puts 2048 in
        // place of 1024 and forces a rerun.
        if ((23967451 & dirty) == 4793490 && current.getSkipping()) {
            current.skipToGroupEnd();
        } else {
            current.startDefaults();
            // When bit 0 of changed is set and the composer does not report the defaults as
            // invalid, the argument values are used as passed. Only the textStyle and colors slots
            // are cleared.
            if ((1 & changed) != 0 && !current.getDefaultsInvalid()) {
                current.skipToGroupEnd();
                if ((defaults & 16) != 0) {
                    // -57345 is the complement of 57344, so this zeroes textStyle's three flag
                    // bits.
                    dirty &= -57345;
                }
                if ((defaults & 64) != 0) {
                    dirty = dirty & -3670017;
                }
            } else {
                // The defaults are a 46 dp height, an empty test tag, enabled, the theme's button
                // text style, 5 dp corners and the provider's button colors.
                if ((defaults & 1) != 0) {
                    height = Dimensions.dp(46.0f);
                }
                if ((defaults & 2) != 0) {
                    testTag = "";
                }
                if ((defaults & 4) != 0) {
                    enabled = true;
                }
                if ((defaults & 16) != 0) {
                    textStyle = AppTheme.typography().button;
                    dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    cornerRadius = Dimensions.dp(5.0f);
                }
                if ((defaults & 64) != 0) {
                    ButtonDefaultsProvider buttonDefaults = ButtonDefaultsProvider.INSTANCE;
                    colors = ButtonDefaultsProvider.colors(current, 32768);
                    dirty &= -3670017;
                }
            }
            current.endDefaults();
            // With an active tracing hook, only a non-null check on a constant string runs here.
            TraceHook hook = CompositionTracing.hook;
            if (hook != null && hook.isTracing()) {
                Intrinsics.checkNotNullParameter("com.bp.mobile.bpme.homelibrary.ui.custom.BpButton (BpGreenButton.kt:22)", "");
            }
            UiModifier sizedModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth((UiModifier) UiModifier.EMPTY), height);
            // With the default empty testTag, the tag is just "testTag_button_".
            String tagText = "testTag_button_" + testTag;
            Intrinsics.checkNotNullParameter(sizedModifier, "");
            Intrinsics.checkNotNullParameter(tagText, "");
            // There are two semantics layers: the inner one applies the tag through
            // TestTagModifierLambda, and the outer one runs ViewInitializer on the receiver.
            UiModifier taggedModifier = SemanticsModifiers.semantics(SemanticsModifiers.semantics(sizedModifier, false, (Function1) new TestTagModifierLambda(tagText)), false, (Function1) ViewInitializer.INSTANCE);
            RoundedShape shape = ConstraintLayout.roundedCornerShape(cornerRadius);
            ButtonDefaultsProvider buttonDefaults2 = ButtonDefaultsProvider.INSTANCE;
            ElevationSpec elevation = ButtonDefaultsProvider.elevation(Dimensions.dp(0.0f), 0.0f, 0.0f, 0.0f, 0.0f, current, 262150, 30);
            final class ButtonContentLambda extends Lambda implements Function3 {
                private String text;
                private LabelStyle style;
                private int dirty;

                ButtonContentLambda(String text, LabelStyle style, int dirty) {
                    super(3);
                    this.text = text;
                    this.style = style;
                    this.dirty = dirty;
                }

                @Override // kotlin.jvm.functions.Function3
                public final Object invoke(Object scopeArgument, Object composerArgument, Object flagsArgument) {
                    ContentScope scope = (ContentScope) scopeArgument;
                    UiComposer innerComposer = (UiComposer) composerArgument;
                    int intValue = ((Number) flagsArgument).intValue();
                    Intrinsics.checkNotNullParameter(scope, "");
                    if ((intValue & 81) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        TraceHook innerHook = CompositionTracing.hook;
                        if (innerHook != null && innerHook.isTracing()) {
                            Intrinsics.checkNotNullParameter("com.bp.mobile.bpme.homelibrary.ui.custom.BpButton.<anonymous> (BpGreenButton.kt:43)", "");
                        }
                        // Flags are moved into the text call's parameter slots. (dirty >> 9) & 14
                        // moves label's slot 7168 down to 14, and (dirty << 3) & 458752 moves
                        // textStyle's slot 57344 up to 458752.
                        TextComposables.text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, this.style, innerComposer, (this.dirty >> 9) & 14, (this.dirty << 3) & 458752, 32766);
                    }
                    return Unit.INSTANCE;
                }
            }
            // The same remapping applies for the button. onClick's slot 29360128 shifted right by
            // 21 lands on 14, enabled's 896 stays in place, and colors' 3670016 shifted right by 6
            // lands on 57344.
            ButtonComposables.button(onClick, taggedModifier, enabled, (ShapeSpec) shape, colors, elevation, null, null, null, (Function3) ComposableLambdas.composableLambda(current, 1703885875, new ButtonContentLambda(label, textStyle, dirty)), current, dirty >> 6 & 57344 | (805306368 | dirty >> 21 & 14 | dirty & 896), 448);
        }
        RestartScope restartScope = current.endRestartGroup();
        // A null scope means there is nothing to restart, so no lambda is registered.
        if (restartScope == null) {
            return;
        }
        final class GreenButtonRestartLambda extends Lambda implements Function2 {
            private int changed;
            private LabelStyle textStyle;
            private float cornerRadius;
            private boolean enabled;
            private int defaults;
            private String label;
            private float height;
            private Function0<Unit> onClick;
            private ReactiveGuide colors;
            private String testTag;

            GreenButtonRestartLambda(float height, String testTag, boolean enabled, String label, LabelStyle textStyle, float cornerRadius, ReactiveGuide colors, Function0<Unit> onClick, int changed, int defaults) {
                super(2);
                this.height = height;
                this.testTag = testTag;
                this.enabled = enabled;
                this.label = label;
                this.textStyle = textStyle;
                this.cornerRadius = cornerRadius;
                this.colors = colors;
                this.onClick = onClick;
                this.changed = changed;
                this.defaults = defaults;
            }

            @Override
            public final Object invoke(Object composerArgument, Object flagsArgument) {
                UiComposer restartComposer = (UiComposer) composerArgument;
                // changed | 1 sets bit 0, which lets the defaults branch keep the captured values
                // unless the composer reports them invalid.
                GreenButtonKt.GreenButton(height, testTag, enabled, label, textStyle, cornerRadius, colors, onClick, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            }
        }
        // This passes the original changed rather than dirty, together with the argument values as
        // they stand now, including any filled-in defaults.
        restartScope.updateScope(new GreenButtonRestartLambda(height, testTag, enabled, label, textStyle, cornerRadius, colors, onClick, changed, defaults));
    }
}
