/*
 * Draws an icon and then a text, tagged for tests as "testTag_icon_"+tag and "testTag_text_"+tag,
 * each with an extra semantics block. It follows the composer's restart-group protocol. First it
 * builds a dirty mask from changed and defaults. It then either skips or emits both children.
 * Finally it registers a Restart lambda so the composer can run it again with the same arguments.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PayloadService {
    public static final void errorTextWithIcon(String tag, IconImage icon, long iconColor, long textColor, String text, TextAppearance textStyle, UiComposer parentComposer, int changed, int defaults) {
        AnalyticsDatabase_Impl.checkParameterNotNull(tag, "");
        AnalyticsDatabase_Impl.checkParameterNotNull(icon, "");
        AnalyticsDatabase_Impl.checkParameterNotNull(text, "");
        AnalyticsDatabase_Impl.checkParameterNotNull(textStyle, "");
        UiComposer composer = parentComposer.startRestartGroup(1646827220);
        // Each parameter has a 3-bit slot in dirty, starting at bit 1: tag uses mask 14, icon 112,
        // iconColor 896, textColor 7168, text 57344 and textStyle 458752. A slot gets 4, 32 and so
        // on when hasChanged is true, 2, 16 and so on when it is false, and 6, 48 and so on when
        // the defaults bit is set.
        int dirty = changed;
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= composer.hasChanged(tag) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.hasChanged(icon) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.hasChanged(iconColor) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.hasChanged(textColor) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composer.hasChanged(text) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composer.hasChanged(textStyle) ? 131072 : 65536;
        }
        // 74898 is the sum of the six "unchanged" values (2+16+128+1024+8192+65536), and the mask
        // also covers bit 0. The body is skipped only when every slot reads unchanged or defaulted
        // and bit 0 is clear. For example, a changed tag adds 4 instead of 2, so bit 1 is clear,
        // the test fails and the body runs.
        if ((374491 & dirty) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The default icon color is substituted only when the body actually runs, after the
            // skip test.
            if ((defaults & 4) != 0) {
                ColorValues.Companion companion = ColorValues.Companion;
                iconColor = companion.defaultValue();
            }
            TraceHook tracer = CompositionTracing.tracer;
            if (tracer != null && tracer.isTraceInProgress()) {
                AnalyticsDatabase_Impl.checkParameterNotNull("com.example.mobile.homelibrary.ui.custom.ErrorTextWithIcon (ErrorTextWithIcon.kt:18)",
                        "");
            }
            UiModifier iconModifier = Paddings.padding((UiModifier) UiModifier.EMPTY, Dimensions.dp(3.0f), 0.0f, 0.0f, 0.0f, 14);
            String iconTag = "testTag_icon_" + tag;
            AnalyticsDatabase_Impl.checkParameterNotNull(iconModifier, "");
            AnalyticsDatabase_Impl.checkParameterNotNull(iconTag, "");
            // The test tag is applied first and IconSemantics wraps it. ((dirty >> 3) & 14) moves
            // the icon slot into the first argument's slot, and ((dirty << 3) & 7168) moves the
            // iconColor slot (bits 7-9) into the fourth slot (bits 10-12).
            Icons.icon(icon, null, SemanticsModifiers.semantics(SemanticsModifiers.semantics(iconModifier, false, (Function1) new TestTagModifierLambda(iconTag)), false, (Function1) PayloadService$IconSemantics.INSTANCE), iconColor, composer, ((dirty >> 3) & 14) | 48 | ((dirty << 3) & 7168), 0);
            UiModifier textModifier = (UiModifier) UiModifier.EMPTY;
            String textTag = "testTag_text_" + tag;
            AnalyticsDatabase_Impl.checkParameterNotNull(textModifier, "");
            AnalyticsDatabase_Impl.checkParameterNotNull(textTag, "");
            // ((dirty >> 12) & 14) moves the text slot into the first slot, and ((dirty >> 3) &
            // 896) moves textColor into the third slot. dirty & 458752 passes the textStyle slot
            // unchanged as the second flags word.
            Texts.text(text, SemanticsModifiers.semantics(SemanticsModifiers.semantics(textModifier, false, (Function1) new TestTagModifierLambda(textTag)), false, (Function1) PayloadService$TextSemantics.INSTANCE), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer, ((dirty >> 12) & 14) | ((dirty >> 3) & 896), dirty & 458752, 32760);
        }
        RestartScope scope = composer.endRestartGroup();
        // A restart lambda is registered only when endRestartGroup returns a scope.
        if (scope != null) {
            // re-invokes this composable with the same arguments when recomposed
            final class Restart extends LambdaBase implements Function2 {
                private String tag;
                private IconImage icon;
                private long iconColor;
                private long textColor;
                private String text;
                private TextAppearance textStyle;
                private int changed;
                private int defaults;

                @Override
                public final Object invoke(Object composerArg, Object force) {
                    UiComposer restartComposer = (UiComposer) composerArg;
                    PayloadService.errorTextWithIcon(this.tag, this.icon, this.iconColor, this.textColor, this.text,
                            this.textStyle, restartComposer, this.changed | 1, this.defaults);
                    return Unit.INSTANCE;
                }

                Restart(String tag, IconImage icon, long iconColor, long textColor, String text,
                        TextAppearance textStyle, int changed, int defaults) {
                    super(2);
                    this.tag = tag;
                    this.icon = icon;
                    this.iconColor = iconColor;
                    this.textColor = textColor;
                    this.text = text;
                    this.textStyle = textStyle;
                    this.changed = changed;
                    this.defaults = defaults;
                }
            }
            // Captures the caller's original changed and defaults, not the computed dirty mask, so
            // the mask is recomputed on restart.
            scope.updateScope((Function2) new Restart(tag, icon, iconColor, textColor, text, textStyle, changed, defaults));
        }
    }
}
