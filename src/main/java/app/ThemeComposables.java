/*
 * The compiled form of a composable that wraps content in a theme. It records which of its four
 * arguments changed, fills in default colour, shape and type schemes where the default bits ask
 * for them, and remembers a mutable colour copy and a selection-colour pair. It then provides six
 * composition locals around the content lambda and registers a restart block so the composer can
 * re-run it.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeComposables {
    /**
     * One instance, built when the class loads; the getter returns this same object every time.
     */
    private static final FloatQuad defaultLayoutParams = new FloatQuad(0.16F, 0.12F, 0.08F, 0.12F);

    public static final FloatQuad getDefaultLayoutParams() {
        return defaultLayoutParams;
    }

    /**
     * defaultFlags uses one bit per argument (1, 2, 4, 8) to mean "use the default". changedFlags
     * packs three bits per argument, starting at bit 1. Here modifier holds ThemeColors,
     * typography holds a ShapeScheme and shapes holds a TypeScheme.
     */
    public static final void MaterialThemeContent(final ThemeColors modifier, final ShapeScheme typography, final TypeScheme shapes, final Function2<? super UiComposer, ? super Integer, Unit> content, UiComposer composer2, int changedFlags, int defaultFlags) {
        UiComposer composer3;
        ThemeColors finalModifier;
        ShapeScheme finalTypography;
        TypeScheme finalShapes;
        int $dirty;
        NullChecks.checkNotNull(content, "");
        final UiComposer composer = composer2.startRestartGroup(-2127166334);
        $dirty = changedFlags;
        // Slot 0 (mask 14) records as 4 when the composer saw a change and as 2 when it did not or
        // the argument is defaulted. The same pattern uses 16/32 for slot 1 and 128/256 for slot
        // 2.
        if ((changedFlags & 14) == 0) {
            if ((defaultFlags & 1) != 0) {
                finalModifier = modifier;
                $dirty |= 2;
            } else {
                finalModifier = modifier;
                if (composer.changed(finalModifier)) {
                    $dirty |= 4;
                } else {
                    $dirty |= 2;
                }
            }
        } else {
            finalModifier = modifier;
        }
        if ((changedFlags & 112) == 0) {
            if ((defaultFlags & 2) != 0) {
                finalTypography = typography;
                $dirty |= 16;
            } else {
                finalTypography = typography;
                if (composer.changed(finalTypography)) {
                    $dirty |= 32;
                } else {
                    $dirty |= 16;
                }
            }
        } else {
            finalTypography = typography;
        }
        if ((changedFlags & 896) == 0) {
            if ((defaultFlags & 4) != 0) {
                finalShapes = shapes;
                $dirty |= 128;
            } else {
                finalShapes = shapes;
                if (composer.changed(finalShapes)) {
                    $dirty |= 256;
                } else {
                    $dirty |= 128;
                }
            }
        } else {
            finalShapes = shapes;
        }
        // A defaulted content argument sets 3072. Only its 1024 bit survives the skip mask, so it
        // counts as unchanged.
        if ((defaultFlags & 8) != 0) {
            $dirty |= 3072;
        } else if ((changedFlags & 7168) == 0) {
            $dirty |= composer.changed(content) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 plus the low and high bit of each slot. The masked value equals 1170
        // (2+16+128+1024) only when every argument is unchanged and bit 0 is clear. A restart sets
        // bit 0, so the body always runs on a restart.
        if (($dirty & 5851) != 1170 || !composer.getSkipping()) {
            composer.startDefaults();
            // Defaults are computed on a normal call, or when the composer marks them invalid. A
            // restart passes back the already resolved arguments, so it skips the defaults group
            // and only clears the slots with -15, -113 and -897, the complements of 14, 112 and
            // 896.
            if ((changedFlags & 1) == 0 || composer.getDefaultsInvalid()) {
                if ((defaultFlags & 1) != 0) {
                    finalModifier = ThemeDefaults.colors(composer, 6);
                    $dirty &= -15;
                }
                if ((defaultFlags & 2) != 0) {
                    finalTypography = ThemeDefaults.shapes(composer);
                    $dirty &= -113;
                }
                if ((defaultFlags & 4) != 0) {
                    finalShapes = ThemeDefaults.typography(composer);
                    $dirty &= -897;
                }
            } else {
                composer.skipToGroupEnd();
                if ((defaultFlags & 1) != 0) {
                    $dirty &= -15;
                }
                if ((defaultFlags & 2) != 0) {
                    $dirty &= -113;
                }
                if ((defaultFlags & 4) != 0) {
                    $dirty &= -897;
                }
            }
            composer.endDefaults();
            if (CompositionTracing.tracer != null && CompositionTracing.tracer.isTraceInProgress()) {
                NullChecks.checkNotNull("androidx.compose.material3.MaterialTheme (MaterialTheme.kt:57)", "");
            }
            composer.startReplaceableGroup(-492369756);
            // The first composition stores a copy of the colours. Later compositions reuse that
            // object and refresh it through Palettes.updateFrom, so the colours local keeps one
            // instance across recompositions.
            Object fillElement$iv = composer.rememberedValue();
            if (fillElement$iv == UiComposer.Markers.empty()) {
                fillElement$iv = ThemeColors.copyOf(finalModifier);
                composer.updateRememberedValue(fillElement$iv);
            }
            final ThemeColors fillElement = (ThemeColors) fillElement$iv;
            composer.endReplaceableGroup();
            final ThemeColors finalFillElement = fillElement;
            Palettes.updateFrom(finalFillElement, finalModifier);
            final RippleIndication ripple = RippleFactory.create(composer);
            final ShapeScheme typographyValue = finalTypography;
            final TypeScheme shapesValue = finalShapes;
            NullChecks.checkNotNull(fillElement, "");
            composer.startReplaceableGroup(1866455512);
            if (CompositionTracing.tracer != null && CompositionTracing.tracer.isTraceInProgress()) {
                NullChecks.checkNotNull("androidx.compose.material3.rememberTextSelectionColors (MaterialTheme.kt:132)", "");
            }
            long primary = ((ColorValue) ((ColorState) fillElement.primary).getValue()).value;
            ColorValue contentColorFor = ColorValue.box(primary);
            // Keyed on the primary colour. A new pair, holding the primary and the primary at 0.4
            // alpha, is built only when that colour changes or nothing has been stored yet.
            composer.startReplaceableGroup(1157296644);
            boolean invalid$iv = composer.changed(contentColorFor);
            Object it$iv = composer.rememberedValue();
            if (invalid$iv || it$iv == UiComposer.Markers.empty()) {
                it$iv = new SelectionColorPair(primary, ColorValue.withAlpha(primary, 0.4f), null);
                composer.updateRememberedValue(it$iv);
            }
            composer.endReplaceableGroup();
            final SelectionColorPair selectionColors = (SelectionColorPair) it$iv;
            composer.endReplaceableGroup();
            final int dirtyFlags = $dirty;
            final class ContentBlock extends ArityLambda implements Function2 {
                ContentBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    invokeContent((UiComposer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invokeContent(UiComposer composer, int it) {
                    if ((it & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (CompositionTracing.tracer != null && CompositionTracing.tracer.isTraceInProgress()) {
                            NullChecks.checkNotNull("androidx.compose.material3.MaterialTheme.<anonymous> (MaterialTheme.kt:79)", "");
                        }
                        // Shifting right by 6 moves slot 3 (the content flags) into slot 1, and &
                        // 112 keeps only that slot. For example, 1024 becomes 16.
                        TextStyleProviders.provide(shapesValue.textStyle, content, composer, (dirtyFlags >> 6) & 112);
                    }
                }
            }
            Function2 value$iv$iv$iv$iv$iv = new ContentBlock();
            // Provides the colours, the ripple indication, the default ripple theme, the
            // ShapeScheme under the shapes local, the selection colours and the TypeScheme under
            // the typography local.
            CompositionProviders.provideValues(new ProvidedEntry[]{
                    new ProvidedEntry<>((ProvidableLocalKey) Palettes.localColors(), fillElement, true),
                    new ProvidedEntry<>((ProvidableLocalKey) IndicationLocals.localIndication(), ripple, true),
                    new ProvidedEntry<>((ProvidableLocalKey) RippleLocals.localRippleTheme(), RippleThemeDefault.INSTANCE, true),
                    new ProvidedEntry<>((ProvidableLocalKey) ShapeLocals.localShapes(), typographyValue, true),
                    new ProvidedEntry<>((ProvidableLocalKey) SelectionLocals.localSelectionColors(), selectionColors, true),
                    new ProvidedEntry<>((ProvidableLocalKey) TypographyLocals.localTypography(), shapesValue, true)},
                    (Function2) ComposableLambdas.create(composer, -1066563262, value$iv$iv$iv$iv$iv), composer, 56);
            if (CompositionTracing.tracer != null && CompositionTracing.tracer.isTraceInProgress()) {
            }
            composer3 = composer;
        } else {
            composer.skipToGroupEnd();
            composer3 = composer;
        }
        RestartScope endRestartGroup = composer3.endRestartGroup();
        // When a scope comes back, the block captures the resolved arguments and re-calls this
        // method with changedFlags | 1.
        if (endRestartGroup != null) {
            final ThemeColors restartModifier = finalModifier;
            final ShapeScheme restartTypography = finalTypography;
            final TypeScheme restartShapes = finalShapes;
            final class RestartBlock extends ArityLambda implements Function2 {
                RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    invokeRestart((UiComposer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invokeRestart(UiComposer nextComposer, int updatedFlags) {
                    ThemeComposables.MaterialThemeContent(restartModifier, restartTypography, restartShapes, content, nextComposer, changedFlags | 1, defaultFlags);
                }
            }
            endRestartGroup.updateScope((Function2) new RestartBlock());
        }
    }
}
