/*
 * Draws a vector or painter icon in the compose UI. Icon resolves the defaulted modifier and tint,
 * records which arguments changed, and skips work when nothing changed. Otherwise it remembers a
 * painter for the vector and delegates to IconInternal. IconInternal builds the tint filter, the
 * accessibility semantics and the sizing, and lays out the painted modifier chain. Each function
 * registers a restart lambda with its arguments, so the composer can re-run just that call later.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconComposables {
    /**
     * Computed once when the class loads and shared by every icon whose painter has no usable
     * intrinsic size.
     */
    private static final UiModifier iconDefault = (UiModifier) SizeModifiers.size((UiModifier) UiModifier.Companion, IconSizeDefaults.INSTANCE.defaultSize());

    public static final void Icon(VectorImage vectorImage, String description, UiModifier modifier, long tint, UiComposer parentComposer, int changed, int defaults) {
        // dirty records which arguments changed since the last composition
        int dirty = changed;
        Checks.notNull(vectorImage, "");
        UiComposer composer = parentComposer.beginRestartGroup(-126890956);
        // Each argument owns a 3-bit slot in dirty: vector bits 1-3, description 4-6, modifier
        // 7-9, tint 10-12. Within a slot, the low value means unchanged, the next means changed,
        // and both bits together mark a default (static) argument.
        int vectorDefault = defaults & 1;
        if (vectorDefault != 0) {
            dirty |= 6;
        } else if ((dirty & 14) == 0) {
            dirty |= composer.changed(vectorImage) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((dirty & 112) == 0) {
            dirty |= composer.changed(description) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((dirty & 896) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // A defaulted tint is marked unchanged here because its real value is only read from the
        // content-color local further down.
        if ((dirty & 7168) == 0) {
            dirty |= (defaults & 8) == 0 && composer.changedValue(tint) ? 2048 : 1024;
        }
        // The mask keeps bit 0 and the low and high bits of each slot. Example: all four arguments
        // unchanged gives 2|16|128|1024 = 1170, which matches, so the body is skipped if the
        // composer is skipping. A defaulted vector (6) masks to 2 and still matches, but any
        // changed slot or a set bit 0 forces the body to run.
        if ((dirty & 5851) != 1170 || !composer.isSkipping()) {
            composer.beginDefaults();
            // Defaults are computed on a normal call. On a restart (bit 0 set by the restart
            // lambda) with valid defaults, the saved modifier and tint are reused and the defaults
            // group is skipped.
            if ((dirty & 1) == 0 || composer.isDefaultsInvalid()) {
                if (modifierDefault != 0) {
                    modifier = (UiModifier) UiModifier.Companion;
                }
                if ((defaults & 8) != 0) {
                    tint = ((ColorValue) composer.consume((LocalValue) ContentColors.localContentColor())).value;
                    // The tint slot is cleared because the value now comes from a composition
                    // local, not from the caller, so its old change state no longer applies.
                    dirty &= -7169;
                }
            } else {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            }
            composer.finishDefaults();
            TraceHook hook = Tracing.hook;
            if (hook != null && hook.isTraceInProgress()) {
                Checks.notNull("androidx.compose.material3.Icon (Icon.kt:55)", "");
            }
            // The vector's slot is passed to the painter call so it can tell whether the vector
            // changed. The description, modifier and tint slots keep their bit positions in
            // IconInternal's changed mask. The defaults mask is 0 because modifier and tint are
            // already resolved.
            IconInternal((IconPainter) VectorPainters.rememberPainter(vectorImage, composer, dirty & 14), description, modifier, tint, composer, 8 | (dirty & 112) | (dirty & 896) | (dirty & 7168), 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A scope is returned only when the composer wants this call to be restartable, and only
        // then is the restart lambda registered.
        RestartScope scope = composer.finishRestartGroup();
        if (scope != null) {
            final long finalTint = tint;
            final UiModifier finalModifier = modifier;
            final class IconRecomposer extends ArityLambda implements Function2 {
                final int $$changed;
                final int $$default;
                final UiModifier $modifier;
                final VectorImage $vector;
                final String $name;
                final long $tintColor;

                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    Number number = (Number) obj2;
                    // Re-runs Icon with the captured, already-resolved modifier and tint, with bit
                    // 0 set to mark the call as a restart.
                    IconComposables.Icon(this.$vector, this.$name, this.$modifier, this.$tintColor, (UiComposer) obj, this.$$changed | 1, this.$$default);
                    return Unit.INSTANCE;
                }

                IconRecomposer(VectorImage vectorImage2, String description2, UiModifier modifier2, long tint2) {
                    super(2);
                    this.$vector = vectorImage2;
                    this.$name = description2;
                    this.$modifier = modifier2;
                    this.$tintColor = tint2;
                    this.$$changed = changed;
                    this.$$default = defaults;
                }
            }
            scope.updateScope((Function2) new IconRecomposer(vectorImage, description, finalModifier, finalTint));
        }
    }

    /**
     * Unlike Icon, this function does no skip check: each call resolves its defaults, rebuilds the
     * modifier chain and lays it out.
     */
    public static final void IconInternal(IconPainter painter, final String description, UiModifier modifier, long tint, UiComposer parentComposer, final int changed, final int defaults) {
        Checks.notNull(painter, "");
        UiComposer composer = parentComposer.beginRestartGroup(-2142239481);
        if ((defaults & 4) != 0) {
            modifier = (UiModifier) UiModifier.Companion;
        }
        if ((defaults & 8) != 0) {
            tint = ((ColorValue) composer.consume((LocalValue) ContentColors.localContentColor())).value;
        }
        TraceHook hook = Tracing.hook;
        if (hook != null && hook.isTraceInProgress()) {
            Checks.notNull("androidx.compose.material3.Icon (Icon.kt:116)", "");
        }
        ColorValue.Companion colorCompanion = ColorValue.Companion;
        long finalTint = tint;
        // A tint equal to the unspecified color produces no filter, so null is passed to paint.
        // Any other tint becomes a tint color filter.
        ColorFilterValue colorFilter = ColorValue.sameColor(finalTint, ((ColorValue.Companion) null).unspecified()) ? null : ColorFilterValue.Companion.tint(finalTint);
        composer.beginReplaceableGroup(69355216);
        UiModifier semantics;
        if (description != null) {
            UiModifier base = (UiModifier) UiModifier.Companion;
            composer.beginReplaceableGroup(1157296644);
            boolean descriptionChanged = composer.changed(description);
            Object remembered = composer.rememberedValue();
            // The semantics lambda is rebuilt only when the description changed or nothing has
            // been remembered yet. Otherwise the same Function1 instance is reused, so the
            // semantics modifier stays the same between recompositions.
            if (descriptionChanged || remembered == UiComposer.Companion.empty()) {
                final class IconSemantics extends ArityLambda implements Function1 {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object obj) {
                        SemanticsReceiver receiver = (SemanticsReceiver) obj;
                        Checks.notNull(receiver, "");
                        SemanticsProps.setDescription(receiver, description);
                        SemanticRole.Companion roleCompanion = SemanticRole.Companion;
                        SemanticsProps.setRole(receiver, ((SemanticRole.Companion) null).image());
                        return Unit.INSTANCE;
                    }

                    IconSemantics() {
                        super(1);
                    }
                }

                remembered = (Function1) new IconSemantics();
                composer.updateRememberedValue(remembered);
            }
            composer.finishReplaceableGroup();
            semantics = SemanticsModifiers.semantics(base, false, (Function1) remembered);
        } else {
            // With a null description, no semantics are attached, so the icon carries no
            // description or image role.
            semantics = (UiModifier) UiModifier.Companion;
        }
        composer.finishReplaceableGroup();
        Checks.notNull(modifier, "");
        // Only when the inspector flag is on is a graphics layer added after the caller's
        // modifier; otherwise the caller's modifier is used as is.
        UiModifier layered = DebugFlags.isInspectorEnabled() ? modifier.then(LayerModifiers.layer((UiModifier) UiModifier.Companion, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, false, null, 0L, 0L, 65535)) : modifier;
        long size = painter.intrinsicSize();
        SizeValue.Companion sizeCompanion = SizeValue.Companion;
        // Fall back to the default icon size when the painter has no usable intrinsic size
        UiModifier sizeModifier;
        if (!SizeValue.sameSize(size, SizeValue.Companion.unspecified())) {
            long size2 = painter.intrinsicSize();
            // A painter that is finite in at least one dimension keeps its own size; only an
            // unspecified size, or one infinite in both width and height, falls back to
            // iconDefault.
            sizeModifier = !(Float.isInfinite(SizeValue.width(size2)) && Float.isInfinite(SizeValue.height(size2))) ? (UiModifier) UiModifier.Companion : iconDefault;
        } else {
            sizeModifier = iconDefault;
        }
        layered = layered.then(sizeModifier);
        ScaleMode.Companion scaleCompanion = ScaleMode.Companion;
        // The order of the chain matters: the caller's modifier and size come first, then painting
        // with fit scaling and the tint filter, and the semantics go last.
        BoxLayout.layout(PaintModifiers.paint(layered, painter, false, null, ScaleMode.Companion.fit(), 0.0f, colorFilter, 22).then(semantics), composer, 0);
        RestartScope scope = composer.finishRestartGroup();
        if (scope != null) {
            final long tintForRestart = finalTint;
            final UiModifier modifierForRestart = modifier;
            final IconPainter painterForRestart = painter;
            final class IconInternalRecomposer extends ArityLambda implements Function2 {
                final int $$changed;
                final int $$default;
                final UiModifier $modifier;
                final IconPainter $painter;
                final String $name;
                final long $tintColor;

                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    Number number = (Number) obj2;
                    // Bit 0 marks this as a restart, using the painter, description, modifier and
                    // tint captured from the last run.
                    IconComposables.IconInternal(this.$painter, this.$name, this.$modifier, this.$tintColor, (UiComposer) obj, this.$$changed | 1, this.$$default);
                    return Unit.INSTANCE;
                }

                IconInternalRecomposer(IconPainter painter2) {
                    super(2);
                    this.$painter = painter2;
                    this.$name = description;
                    this.$modifier = modifierForRestart;
                    this.$tintColor = tintForRestart;
                    this.$$changed = changed;
                    this.$$default = defaults;
                }
            }
            scope.updateScope((Function2) new IconInternalRecomposer(painterForRestart));
        }
    }
}
