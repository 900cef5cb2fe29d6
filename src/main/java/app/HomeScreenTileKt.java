/*
 * Renders a tile card as a composable function: a full-width, shadowed, rounded, clickable card
 * holding a one-line title, a two-line message, an optional action element and an optional content
 * element. TileContent first packs each argument into per-parameter change bits and skips the
 * whole group when nothing changed. Otherwise it fills in defaulted arguments, builds the card's
 * modifier chain, remembers the click handler and three layout helpers, and passes a content
 * lambda to a constraint-based layout. The content lambda creates four layout references and, for
 * each optional slot, places an image, an icon label or an empty spacer against them. After the
 * group closes, a restart lambda is registered that calls TileContent again with the resolved
 * arguments.
 */
package app;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds TileContent as a static function; the class declares no fields, so every call works only
 * from its arguments and the composer.
 */
public final class HomeScreenTileKt {
    /**
     * The changed and changed1 words carry the caller's change bits, and defaults has one bit per
     * parameter in declaration order: 1 tag, 2 title, 4 titleColor, 8 message, 0x10 messageColor,
     * 0x20 actionImage, 0x40 actionLabel, 0x80 contentImage, 0x100 contentLabel, 0x200
     * backgroundColor, 0x400 onClick. A set default bit means the argument value is ignored and a
     * default is used.
     */
    public static final void TileContent(String tag, String title, long titleColor, String message,
            long messageColor, Integer actionImage, String actionLabel, Integer contentImage, String contentLabel,
            long backgroundColor, Function0<Unit> onClick, UiComposer composer, int changed, int changed1,
            int defaults) {
        // title, message and onClick are the only arguments checked for null; tag and the four
        // optional arguments may be null.
        NullChecks.checkNotNull(title, "");
        NullChecks.checkNotNull(message, "");
        NullChecks.checkNotNull(onClick, "");
        // The restart group opened here is closed by endRestartGroup near the end on both the skip
        // and the compose path, so the two calls must stay paired.
        UiComposer startedComposer = composer.startRestartGroup(4772442);
        // Collect per-parameter "changed" / "default" bits used to decide whether the group can be skipped
        int defaultTag = defaults & 1;
        int dirty;
        if (defaultTag != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (startedComposer.changed(tag) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= startedComposer.changed(title) ? 32 : 16;
        }
        // titleColor has no slot value for defaulting: with its default bit set it is reported as
        // same (128) without asking the composer, because the real colour is only produced later
        // from a resource.
        if ((changed & 0x380) == 0) {
            dirty |= (defaults & 4) == 0 && startedComposer.changed(titleColor) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= startedComposer.changed(message) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= (defaults & 0x10) == 0 && startedComposer.changed(messageColor) ? 16384 : 8192;
        }
        // The four optional arguments follow the same pattern; defaulting sets both low slot bits,
        // e.g. 0x30000 for actionImage.
        int defaultActionImage = defaults & 0x20;
        if (defaultActionImage != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= startedComposer.changed(actionImage) ? 131072 : 65536;
        }
        int defaultActionLabel = defaults & 0x40;
        if (defaultActionLabel != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= startedComposer.changed(actionLabel) ? 1048576 : 524288;
        }
        int defaultContentImage = defaults & 0x80;
        if (defaultContentImage != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= startedComposer.changed(contentImage) ? 8388608 : 4194304;
        }
        int defaultContentLabel = defaults & 0x100;
        if (defaultContentLabel != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= startedComposer.changed(contentLabel) ? 67108864 : 33554432;
        }
        int defaultBackground = defaults & 0x200;
        if (defaultBackground != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= startedComposer.changed(backgroundColor) ? 536870912 : 268435456;
        }
        // onClick does not fit in the first word, so it gets slot bits 1 to 3 of a second word
        // dirty1, with the same 2, 4 and 6 meanings.
        int dirty1 = (defaults & 0x400) != 0 ? changed1 | 6
                : (changed1 & 0xe) == 0 ? changed1 | (startedComposer.changed((Object) onClick) ? 4 : 2) : changed1;
        String resolvedTag;
        Integer resolvedActionImage;
        String resolvedActionLabel;
        String resolvedContentLabel;
        UiComposer resultComposer;
        Integer resolvedContentImage;
        // The mask keeps the low and high bit of every one of the ten slots plus the force bit,
        // and the target has only each low bit set. So the group is skipped only when every slot
        // says same or defaulted, the force bit is clear, onClick is the same in dirty1, and the
        // composer allows skipping. Example: if only title changed, its slot holds 32 instead of
        // 16, bit 4 is missing from the masked value, and the tile recomposes.
        if ((0x5b6db6db & dirty) == 306783378 && (dirty1 & 0xb) == 2 && startedComposer.getSkipping()) {
            // Skipping reuses what the composer stored last time, so the raw arguments are copied
            // into the resolved variables for the restart lambda below.
            startedComposer.skipToGroupEnd();
            resolvedTag = tag;
            resolvedActionImage = actionImage;
            resolvedActionLabel = actionLabel;
            resolvedContentLabel = contentLabel;
            resultComposer = startedComposer;
            resolvedContentImage = contentImage;
        } else {
            // startDefaults and endDefaults bracket the defaults resolution so it is recorded as
            // its own group.
            startedComposer.startDefaults();
            Integer actionImageValue;
            String actionLabelValue;
            Integer contentImageValue;
            String contentLabelValue;
            // The force bit comes from the restart lambda, which calls back with changed | 1.
            // While the stored defaults are still valid, the group is skipped and the arguments
            // passed back in, already resolved on the first run, are used directly.
            if ((changed & 1) != 0 && !startedComposer.getDefaultsInvalid()) {
                startedComposer.skipToGroupEnd();
                // Both colour slots are cleared here as in the default branch, so a defaulted
                // colour is never reported as same to the text calls.
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                resolvedTag = tag;
                actionImageValue = actionImage;
                actionLabelValue = actionLabel;
                contentImageValue = contentImage;
                contentLabelValue = contentLabel;
            } else {
                // First run or invalid defaults: each defaulted argument is replaced, tag by an
                // empty string and the four optional arguments by null.
                if (defaultTag != 0) {
                    resolvedTag = "";
                } else {
                    resolvedTag = tag;
                }
                // Default text colour resource
                if ((defaults & 4) != 0) {
                    // Both colours default to the same colour resource. Clearing the slot
                    // afterwards leaves it at zero, so the text call that receives this colour
                    // compares it itself instead of trusting the earlier same marking.
                    titleColor = ColorResources.colorResource(2131099787, startedComposer);
                    dirty &= ~0x380;
                }
                if ((defaults & 0x10) != 0) {
                    messageColor = ColorResources.colorResource(2131099787, startedComposer);
                    dirty &= ~0xe000;
                }
                if (defaultActionImage != 0) {
                    // A null optional argument makes the content lambda choose the next fallback
                    // for that slot: icon label, then empty spacer.
                    actionImageValue = null;
                } else {
                    actionImageValue = actionImage;
                }
                if (defaultActionLabel != 0) {
                    actionLabelValue = null;
                } else {
                    actionLabelValue = actionLabel;
                }
                if (defaultContentImage != 0) {
                    contentImageValue = null;
                } else {
                    contentImageValue = contentImage;
                }
                if (defaultContentLabel != 0) {
                    contentLabelValue = null;
                } else {
                    contentLabelValue = contentLabel;
                }
                if (defaultBackground != 0) {
                    ColorValue.Companion colorCompanion = ColorValue.Companion;
                    backgroundColor = ((ColorValue.Companion) null).defaultColor();
                }
            }
            startedComposer.endDefaults();
            TraceHandler traceHandler = ComposeTracing.handler;
            // Runs only when a trace handler is installed and currently tracing, and passes a
            // fixed source-location string.
            if (traceHandler != null ? traceHandler.isTracing() : false) {
                NullChecks.checkNotNull("com.example.mobile.app.homelibrary.ui.custom.HomeScreenTile (HomeScreenTile.kt:33)",
                        "");
            }
            // Modifier order decides the look. Outer padding of 15 dp at the sides, 16 dp on top
            // and none at the bottom comes before the 10 dp shadow, so card and shadow sit inside
            // that margin. The rectangle background is drawn after the graphics layer that carries
            // the 5 dp rounded shape. Clickable is applied next, and inner padding of 15 dp at the
            // sides and 16 dp at the bottom comes last, inside the clickable card.
            UiModifier tileModifier = SizeModifiers.fillWidth(SizeModifiers.wrapHeight((UiModifier) UiModifier.Companion));
            float outerStart = Dimensions.dp(15.0F);
            float outerEnd = Dimensions.dp(15.0F);
            float outerBottom = Dimensions.dp(0.0F);
            UiModifier shadowModifier = ShadowModifiers.shadow(PaddingModifiers.padding(tileModifier, outerStart,
                    Dimensions.dp(16.0F), outerEnd, outerBottom), Dimensions.dp(10.0F),
                    null, false, 0L, 0L, 30);
            CornerShape cornerShape = (CornerShape) CornerShapes.rounded(Dimensions.dp(5.0F));
            NullChecks.checkNotNull(shadowModifier, "");
            NullChecks.checkNotNull(cornerShape, "");
            UiModifier backgroundModifier = BackgroundModifiers.background(GraphicsLayers.graphicsLayer(shadowModifier,
                    0.0F, 0.0F, 0.0F, 0.0F, 0L, cornerShape, true, null, 0L, 0L, 59391), backgroundColor,
                    RectangleShapes.rectangle());
            // Remember the click handler while onClick stays the same
            startedComposer.startReplaceableGroup(1157296644);
            // A new ClickLambda is built only when onClick changed or nothing is stored yet; the
            // empty sentinel marks the first composition. Otherwise the break keeps the stored
            // instance, so clickable receives the same handler object across recompositions.
            boolean onClickChanged = startedComposer.changed((Object) onClick);
            Object clickHandler = startedComposer.rememberedValue();
            rememberClick: {
                if (!onClickChanged) {
                    UiComposer.Companion composerCompanion = UiComposer.Companion;
                    if (clickHandler != UiComposer.Companion.getEmpty()) {
                        break rememberClick;
                    }
                }
                // Wraps the onClick it was built with and returns Unit, so the stored handler
                // keeps calling the onClick that existed when it was created until onClick
                // changes.
                final class ClickLambda extends BaseLambda implements Function0 {
                    private Function0<Unit> onClick;

                    @Override
                    public final Object invoke() {
                        onClick.invoke();
                        return Unit.INSTANCE;
                    }

                    ClickLambda(Function0<Unit> onClick) {
                        super(0);
                        this.onClick = onClick;
                    }
                }
                clickHandler = (Function0) new ClickLambda(onClick);
                startedComposer.updateRememberedValue(clickHandler);
            }
            startedComposer.endReplaceableGroup();
            UiModifier clickableModifier = ClickableModifiers.clickable(backgroundModifier, (Function0) clickHandler);
            float innerStart = Dimensions.dp(15.0F);
            float innerEnd = Dimensions.dp(15.0F);
            float innerBottom = Dimensions.dp(16.0F);
            UiModifier paddedModifier = PaddingModifiers.padding(clickableModifier, innerStart, Dimensions.dp(0.0F),
                    innerEnd, innerBottom);
            // With tag "fuel" this gives "testTag_{fuel}_tile"; a defaulted tag gives
            // "testTag_{}_tile".
            String tileTag = new StringBuilder().append("testTag_{").append(resolvedTag).append("}_tile").toString();
            NullChecks.checkNotNull(paddedModifier, "");
            NullChecks.checkNotNull(tileTag, "");
            // Two semantics layers are stacked: the inner one sets the tile's test tag, the outer
            // one applies TitleTextViewAction.
            UiModifier tileSemantics = SemanticsModifiers.semantics(SemanticsModifiers.semantics(paddedModifier,
                    false, (Function1) new TestTagModifierLambda(tileTag)), false,
                    (Function1) TitleTextViewAction.INSTANCE);
            // This replaceable group stays open over the three remembered helpers and the layout
            // call, and is closed right after the layout call.
            startedComposer.startReplaceableGroup(-270267587);
            startedComposer.startReplaceableGroup(-3687241);
            // The measurer, scope and state are each created only on the first composition and
            // then read back from the composer. The three groups share one key and the composer
            // matches them by position, so their order must not change.
            Object measurerValue = startedComposer.rememberedValue();
            UiComposer.Companion composerCompanion1 = UiComposer.Companion;
            if (measurerValue == UiComposer.Companion.getEmpty()) {
                measurerValue = new LayoutMeasurer();
                startedComposer.updateRememberedValue(measurerValue);
            }
            startedComposer.endReplaceableGroup();
            LayoutMeasurer measurer = (LayoutMeasurer) measurerValue;
            startedComposer.startReplaceableGroup(-3687241);
            Object scopeValue = startedComposer.rememberedValue();
            UiComposer.Companion composerCompanion2 = UiComposer.Companion;
            if (scopeValue == UiComposer.Companion.getEmpty()) {
                scopeValue = new LayoutScope();
                startedComposer.updateRememberedValue(scopeValue);
            }
            startedComposer.endReplaceableGroup();
            LayoutScope scope = (LayoutScope) scopeValue;
            startedComposer.startReplaceableGroup(-3687241);
            Object stateValue = startedComposer.rememberedValue();
            UiComposer.Companion composerCompanion3 = UiComposer.Companion;
            if (stateValue == UiComposer.Companion.getEmpty()) {
                // The boolean state starts as false and is passed, with the scope and measurer, to
                // the measure policy.
                stateValue = SnapshotStates.mutableStateOf(Boolean.FALSE, null);
                startedComposer.updateRememberedValue(stateValue);
            }
            startedComposer.endReplaceableGroup();
            // rememberMeasurePolicy returns a pair: the policy used by the layout call below, and
            // a callback stored in the content lambda.
            Pair pair = MeasurePolicies.rememberMeasurePolicy(scope, (MutableValue) stateValue, measurer,
                    startedComposer);
            LayoutPolicy measurePolicy = (LayoutPolicy) pair.getFirst();
            Function0 measureCallback = (Function0) pair.getSecond();
            // Captures a snapshot of the resolved arguments and the full dirty word at the time
            // the tile composed. label holds actionLabel, description holds contentLabel, and
            // subtitle with subtitleColor hold message and messageColor.
            final class TileContentLambda extends BaseLambda implements Function2 {
                private LayoutScope insertedSource;
                private Function0 measureCallback;
                private String tag;
                private String titleText;
                private long titleColor;
                private int changedBits;
                private Integer actionImage;
                private String label;
                private Integer contentImage;
                private String description;
                private String subtitle;
                private long subtitleColor;
                private int flags;

                @Override
                public final Object invoke(Object arg0, Object arg1) {
                    UiComposer innerComposer = (UiComposer) arg0;
                    // Same skip rule as dirty1: when the low bits of the passed change word equal
                    // 2 and the composer may skip, the whole content is reused.
                    if ((((Number) arg1).intValue() & 0xb ^ 2) == 0 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        int previousHash = insertedSource.helpersHashCode;
                        // The scope is reset before any reference is created, so each run builds
                        // its references afresh from a clean scope.
                        insertedSource.reset();
                        LayoutScope layoutScope = insertedSource;
                        LayoutScope.RefFactory refs = layoutScope.refs;
                        // The reference factory is made lazily and cached on the scope, so later
                        // runs reuse it.
                        if (refs == null) {
                            refs = layoutScope.new RefFactory();
                            layoutScope.refs = refs;
                        }
                        // The four references are created in a fixed order: title, message,
                        // action, content. Every constraint lambda below receives one or two of
                        // them.
                        LayoutReference titleRef = refs.this$0.createRef();
                        LayoutReference messageRef = refs.this$0.createRef();
                        LayoutReference actionRef = refs.this$0.createRef();
                        LayoutReference contentRef = refs.this$0.createRef();
                        TextStyling titleStyle = AppTypography.current().titleStyle;
                        OverflowMode.Companion overflowCompanion = OverflowMode.Companion;
                        int titleOverflow = ((OverflowMode.Companion) null).ellipsis();
                        UiModifier titleBase = (UiModifier) UiModifier.Companion;
                        // The title's constraint lambda receives actionRef and is rebuilt only
                        // when actionRef changed or nothing is stored yet.
                        innerComposer.startReplaceableGroup(1157296644);
                        boolean actionRefChanged = innerComposer.changed(actionRef);
                        Object titleConstraints = innerComposer.rememberedValue();
                        rememberTitle: {
                            if (!actionRefChanged) {
                                UiComposer.Companion composerCompanion = UiComposer.Companion;
                                if (titleConstraints != UiComposer.Companion.getEmpty()) {
                                    break rememberTitle;
                                }
                            }
                            titleConstraints = (Function1) new TitleLambda(actionRef);
                            innerComposer.updateRememberedValue(titleConstraints);
                        }
                        innerComposer.endReplaceableGroup();
                        UiModifier titleModifier = LayoutScope.constrainAs(titleBase, titleRef,
                                (Function1) titleConstraints);
                        String tagValue = tag;
                        String titleTag = new StringBuilder().append("testTag_text_title_").append(tagValue).toString();
                        NullChecks.checkNotNull(titleModifier, "");
                        NullChecks.checkNotNull(titleTag, "");
                        UiModifier titleSemantics = SemanticsModifiers.semantics(SemanticsModifiers.semantics(titleModifier,
                                false, (Function1) new TestTagModifierLambda(titleTag)), false,
                                (Function1) TitleViewAction.INSTANCE);
                        String titleValue = titleText;
                        long titleColorValue = titleColor;
                        int bits = this.changedBits;
                        // The title is limited to one line with the ellipsis overflow. The change
                        // bits are remapped to the text call's slots: title bits 4 to 6 shift
                        // right by 3 into bits 1 to 3, and titleColor stays at bits 7 to 9.
                        // Example: a changed title (0x20) becomes 0x4 in the text call's first
                        // slot.
                        TextComposables.text(titleValue, titleSemantics, titleColorValue, 0L, null, null, null, 0L,
                                null, null, 0L, titleOverflow, false, 1, null, titleStyle, innerComposer,
                                bits >> 3 & 0xe | bits & 0x380, 3120, 22520);
                        // The action slot takes the first available choice: actionImage as a
                        // picture, else label as an icon label, else an empty spacer.
                        if (actionImage != null) {
                            innerComposer.startReplaceableGroup(-531512219);
                            // Shifting right by 15 moves the actionImage slot (bits 16 to 18) into
                            // bits 1 to 3, the painter call's first slot.
                            ImagePainter painter = Painters.painterResource(actionImage.intValue(), innerComposer,
                                    this.changedBits >> 15 & 0xe);
                            ImageScale.Companion scaleCompanion = ImageScale.Companion;
                            ImageScale scale = ImageScale.Companion.defaultScale();
                            UiModifier actionBase = (UiModifier) UiModifier.Companion;
                            innerComposer.startReplaceableGroup(1157296644);
                            boolean titleRefChanged = innerComposer.changed(titleRef);
                            Object actionConstraints = innerComposer.rememberedValue();
                            rememberActionImage: {
                                if (!titleRefChanged) {
                                    UiComposer.Companion composerCompanion = UiComposer.Companion;
                                    if (actionConstraints != UiComposer.Companion.getEmpty()) {
                                        break rememberActionImage;
                                    }
                                }
                                // The action's constraint lambda receives titleRef, so it is keyed
                                // on titleRef instead of actionRef.
                                actionConstraints = (Function1) new ActionImageLambda(titleRef);
                                innerComposer.updateRememberedValue(actionConstraints);
                            }
                            innerComposer.endReplaceableGroup();
                            // The action element is constrained to actionRef and sized to 24 dp
                            // square; the icon-label branch uses the same size.
                            UiModifier actionModifier = SizeModifiers.size(LayoutScope.constrainAs(actionBase,
                                    actionRef, (Function1) actionConstraints), Dimensions.dp(24.0F));
                            String actionTagValue = tag;
                            String actionTag = new StringBuilder().append("testTag_action_image_").append(actionTagValue).toString();
                            NullChecks.checkNotNull(actionModifier, "");
                            NullChecks.checkNotNull(actionTag, "");
                            Images.image(painter, null,
                                    SemanticsModifiers.semantics(SemanticsModifiers.semantics(actionModifier,
                                    false, (Function1) new TestTagModifierLambda(actionTag)), false,
                                    (Function1) MetadataViewAction.INSTANCE), null, scale, 0.0F, null,
                                    innerComposer, 24632, 104);
                            innerComposer.endReplaceableGroup();
                        } else if (label != null) {
                            innerComposer.startReplaceableGroup(-531511530);
                            ImagePainter defaultIcon = Painters.painterResource(com.bp.mobile.bpme.aus.R.drawable.tile_default_action_icon,
                                    innerComposer, 0);
                            ImagePainter defaultIcon1 = Painters.painterResource(com.bp.mobile.bpme.aus.R.drawable.tile_default_action_icon,
                                    innerComposer, 0);
                            ColorFilterValue.Companion tintCompanion = ColorFilterValue.Companion;
                            ColorFilterValue tint = ColorFilterValue.Companion.tint(titleColor);
                            UiModifier actionBase = (UiModifier) UiModifier.Companion;
                            innerComposer.startReplaceableGroup(1157296644);
                            boolean titleRefChanged = innerComposer.changed(titleRef);
                            Object actionConstraints = innerComposer.rememberedValue();
                            rememberActionIcon: {
                                if (!titleRefChanged) {
                                    UiComposer.Companion composerCompanion = UiComposer.Companion;
                                    if (actionConstraints != UiComposer.Companion.getEmpty()) {
                                        break rememberActionIcon;
                                    }
                                }
                                actionConstraints = (Function1) new ActionIconLambda(titleRef);
                                innerComposer.updateRememberedValue(actionConstraints);
                            }
                            innerComposer.endReplaceableGroup();
                            UiModifier actionModifier = SizeModifiers.size(LayoutScope.constrainAs(actionBase,
                                    actionRef, (Function1) actionConstraints), Dimensions.dp(24.0F));
                            String actionTagValue = tag;
                            String actionTag = new StringBuilder().append("testTag_action_image_").append(actionTagValue).toString();
                            NullChecks.checkNotNull(actionModifier, "");
                            NullChecks.checkNotNull(actionTag, "");
                            UiModifier actionSemantics = SemanticsModifiers.semantics(SemanticsModifiers.semantics(actionModifier,
                                    false, (Function1) new TestTagModifierLambda(actionTag)), false,
                                    (Function1) DescriptionViewAction.INSTANCE);
                            // Shifting right by 18 moves the actionLabel slot (bits 19 to 21) into
                            // bits 1 to 3 for the label argument; the other bits are fixed for
                            // this call.
                            IconLabels.iconLabel(label, null, actionSemantics, null, defaultIcon1, defaultIcon,
                                    null, null, null, null, null, 0.0F, tint, 0, innerComposer,
                                    this.changedBits >> 18 & 0xe | 0x48030, 0, 12232);
                            innerComposer.endReplaceableGroup();
                        } else {
                            // Even with nothing to show, a spacer is constrained to actionRef, so
                            // that reference stays bound to an element.
                            innerComposer.startReplaceableGroup(-531510703);
                            UiModifier actionBase = (UiModifier) UiModifier.Companion;
                            innerComposer.startReplaceableGroup(1157296644);
                            boolean titleRefChanged = innerComposer.changed(titleRef);
                            Object actionConstraints = innerComposer.rememberedValue();
                            rememberActionSpace: {
                                if (!titleRefChanged) {
                                    UiComposer.Companion composerCompanion = UiComposer.Companion;
                                    if (actionConstraints != UiComposer.Companion.getEmpty()) {
                                        break rememberActionSpace;
                                    }
                                }
                                actionConstraints = (Function1) new RatingBinderAction(titleRef);
                                innerComposer.updateRememberedValue(actionConstraints);
                            }
                            innerComposer.endReplaceableGroup();
                            Spacers.spacer(LayoutScope.constrainAs(actionBase, actionRef,
                                    (Function1) actionConstraints), innerComposer, 0);
                            innerComposer.endReplaceableGroup();
                        }
                        // The content slot uses the same three-way choice with contentImage, then
                        // description, then a spacer, at 32 dp and bound to contentRef.
                        if (contentImage != null) {
                            innerComposer.startReplaceableGroup(-531510382);
                            // Shifting right by 21 moves the contentImage slot (bits 22 to 24)
                            // into bits 1 to 3 for the painter call.
                            ImagePainter painter = Painters.painterResource(contentImage.intValue(), innerComposer,
                                    this.changedBits >> 21 & 0xe);
                            ImageScale.Companion scaleCompanion = ImageScale.Companion;
                            ImageScale scale = ImageScale.Companion.defaultScale();
                            UiModifier contentBase = (UiModifier) UiModifier.Companion;
                            innerComposer.startReplaceableGroup(1157296644);
                            boolean messageRefChanged = innerComposer.changed(messageRef);
                            Object contentConstraints = innerComposer.rememberedValue();
                            rememberContentImage: {
                                if (!messageRefChanged) {
                                    UiComposer.Companion composerCompanion = UiComposer.Companion;
                                    if (contentConstraints != UiComposer.Companion.getEmpty()) {
                                        break rememberContentImage;
                                    }
                                }
                                contentConstraints = (Function1) new ContentImageLambda(messageRef);
                                innerComposer.updateRememberedValue(contentConstraints);
                            }
                            innerComposer.endReplaceableGroup();
                            UiModifier contentModifier = SizeModifiers.size(LayoutScope.constrainAs(contentBase,
                                    contentRef, (Function1) contentConstraints), Dimensions.dp(32.0F));
                            String contentTagValue = tag;
                            String contentTag = new StringBuilder().append("testTag_content_image_").append(contentTagValue).toString();
                            NullChecks.checkNotNull(contentModifier, "");
                            NullChecks.checkNotNull(contentTag, "");
                            Images.image(painter, null,
                                    SemanticsModifiers.semantics(SemanticsModifiers.semantics(contentModifier,
                                    false, (Function1) new TestTagModifierLambda(contentTag)), false,
                                    (Function1) ResultReceiverWrapperAction.INSTANCE),
                                    null, scale, 0.0F, null, innerComposer, 24632, 104);
                            innerComposer.endReplaceableGroup();
                        } else if (description != null) {
                            // Unlike the action icon, the default content icon receives no tint
                            // (null), so it is drawn in its own colours.
                            innerComposer.startReplaceableGroup(-531509675);
                            ImagePainter defaultIcon = Painters.painterResource(com.bp.mobile.bpme.aus.R.drawable.bp_small_copy,
                                    innerComposer, 0);
                            ImagePainter defaultIcon1 = Painters.painterResource(com.bp.mobile.bpme.aus.R.drawable.bp_small_copy,
                                    innerComposer, 0);
                            UiModifier contentBase = (UiModifier) UiModifier.Companion;
                            innerComposer.startReplaceableGroup(1157296644);
                            boolean messageRefChanged = innerComposer.changed(messageRef);
                            Object contentConstraints = innerComposer.rememberedValue();
                            rememberContentIcon: {
                                if (!messageRefChanged) {
                                    UiComposer.Companion composerCompanion = UiComposer.Companion;
                                    if (contentConstraints != UiComposer.Companion.getEmpty()) {
                                        break rememberContentIcon;
                                    }
                                }
                                contentConstraints = (Function1) new ContentIconLambda(messageRef);
                                innerComposer.updateRememberedValue(contentConstraints);
                            }
                            innerComposer.endReplaceableGroup();
                            UiModifier contentModifier = SizeModifiers.size(LayoutScope.constrainAs(contentBase,
                                    contentRef, (Function1) contentConstraints), Dimensions.dp(32.0F));
                            String contentTagValue = tag;
                            String contentTag = new StringBuilder().append("testTag_content_image_").append(contentTagValue).toString();
                            NullChecks.checkNotNull(contentModifier, "");
                            NullChecks.checkNotNull(contentTag, "");
                            UiModifier contentSemantics = SemanticsModifiers.semantics(SemanticsModifiers.semantics(contentModifier,
                                    false, (Function1) new TestTagModifierLambda(contentTag)), false,
                                    (Function1) ContentIconViewAction.INSTANCE);
                            // Shifting right by 24 moves the contentLabel slot (bits 25 to 27)
                            // into bits 1 to 3 for the description argument.
                            IconLabels.iconLabel(description, null, contentSemantics,
                                    null, defaultIcon1, defaultIcon, null, null, null, null, null, 0.0F, null, 0,
                                    innerComposer, this.changedBits >> 24 & 0xe | 0x48030, 0, 16328);
                            innerComposer.endReplaceableGroup();
                        } else {
                            // A spacer keeps contentRef bound to an element when neither
                            // contentImage nor description is set.
                            innerComposer.startReplaceableGroup(-531508920);
                            UiModifier contentBase = (UiModifier) UiModifier.Companion;
                            innerComposer.startReplaceableGroup(1157296644);
                            boolean messageRefChanged = innerComposer.changed(messageRef);
                            Object contentConstraints = innerComposer.rememberedValue();
                            rememberContentSpace: {
                                if (!messageRefChanged) {
                                    UiComposer.Companion composerCompanion = UiComposer.Companion;
                                    if (contentConstraints != UiComposer.Companion.getEmpty()) {
                                        break rememberContentSpace;
                                    }
                                }
                                contentConstraints = (Function1) new ContentEmptyLambda(messageRef);
                                innerComposer.updateRememberedValue(contentConstraints);
                            }
                            innerComposer.endReplaceableGroup();
                            Spacers.spacer(LayoutScope.constrainAs(contentBase, contentRef,
                                    (Function1) contentConstraints), innerComposer, 0);
                            innerComposer.endReplaceableGroup();
                        }
                        TextStyling messageStyle = AppTypography.current().bodyStyle;
                        OverflowMode.Companion overflowCompanion1 = OverflowMode.Companion;
                        int messageOverflow = ((OverflowMode.Companion) null).ellipsis();
                        TextAlignment.Companion alignCompanion = TextAlignment.Companion;
                        int alignValue = ((TextAlignment.Companion) null).defaultAlign();
                        UiModifier messageBase = (UiModifier) UiModifier.Companion;
                        // The message's constraint lambda depends on two references, so it is
                        // rebuilt when either titleRef or contentRef changed, or nothing is stored
                        // yet.
                        innerComposer.startReplaceableGroup(511388516);
                        boolean titleRefChanged = innerComposer.changed(titleRef);
                        boolean contentRefChanged = innerComposer.changed(contentRef);
                        Object messageConstraints = innerComposer.rememberedValue();
                        rememberMessage: {
                            if (!(titleRefChanged | contentRefChanged)) {
                                UiComposer.Companion composerCompanion = UiComposer.Companion;
                                if (messageConstraints != UiComposer.Companion.getEmpty()) {
                                    break rememberMessage;
                                }
                            }
                            messageConstraints = (Function1) new MediaItemInitializer(titleRef, contentRef);
                            innerComposer.updateRememberedValue(messageConstraints);
                        }
                        innerComposer.endReplaceableGroup();
                        UiModifier messageModifier = LayoutScope.constrainAs(messageBase,
                                messageRef, (Function1) messageConstraints);
                        String messageTagValue = tag;
                        // With tag "fuel" the message tag is "testTag_text_message_fuel"; the
                        // title, action and content tags follow the same prefix-plus-tag pattern
                        // without braces.
                        String messageTag = new StringBuilder().append("testTag_text_message_").append(messageTagValue).toString();
                        NullChecks.checkNotNull(messageModifier, "");
                        NullChecks.checkNotNull(messageTag, "");
                        UiModifier messageSemantics = SemanticsModifiers.semantics(SemanticsModifiers.semantics(messageModifier,
                                false, (Function1) new TestTagModifierLambda(messageTag)), false,
                                (Function1) MessageTextLambda.INSTANCE);
                        String messageValue = subtitle;
                        long messageColorValue = subtitleColor;
                        TextAlignment align = TextAlignment.box(alignValue);
                        int bits1 = this.changedBits;
                        // The message may take two lines with ellipsis overflow and the boxed
                        // alignment. Bits are remapped as for the title: message bits 10 to 12
                        // shift right by 9 into bits 1 to 3, and messageColor bits 13 to 15 shift
                        // right by 6 into bits 7 to 9.
                        TextComposables.text(messageValue, messageSemantics, messageColorValue, 0L, null, null, null,
                                0L, null, align, 0L, messageOverflow, false, 2, null, messageStyle, innerComposer,
                                bits1 >> 9 & 0xe | bits1 >> 6 & 0x380, 3120, 22008);
                        int currentHash = insertedSource.helpersHashCode;
                    }
                    return Unit.INSTANCE;
                }

                public TileContentLambda(LayoutScope insertedSource, Function0 measureCallback, String tag,
                        String titleText, long titleColor, int changedBits, Integer actionImage, String label,
                        Integer contentImage, String description, String subtitle, long subtitleColor) {
                    super(2);
                    this.insertedSource = insertedSource;
                    this.measureCallback = measureCallback;
                    this.tag = tag;
                    this.titleText = titleText;
                    this.titleColor = titleColor;
                    this.changedBits = changedBits;
                    this.actionImage = actionImage;
                    this.label = label;
                    this.contentImage = contentImage;
                    this.description = description;
                    this.subtitle = subtitle;
                    this.subtitleColor = subtitleColor;
                    this.flags = 0;
                }
            }
            TileContentLambda contentLambda;
            // Adds the remembered measurer to the tile's semantics as its design-info provider.
            final class ViewLambda extends BaseLambda implements Function1 {
                private LayoutMeasurer measurer;

                @Override
                public final Object invoke(Object arg0) {
                    SemanticsReceiver receiver = (SemanticsReceiver) arg0;
                    NullChecks.checkNotNull(receiver, "");
                    DesignInfo.designInfoProvider(receiver, (DesignInfoProvider) measurer);
                    return Unit.INSTANCE;
                }

                public ViewLambda(LayoutMeasurer measurer) {
                    super(1);
                    this.measurer = measurer;
                }
            }
            // The layout receives the tile modifier with the design-info layer on top, the content
            // lambda wrapped in a composable lambda under a fixed key, and the measure policy from
            // the pair. The inline assignments set resultComposer and the resolved optional values
            // on this path, so the restart block below reads defined values on both branches.
            LayoutHost.layout(SemanticsModifiers.semantics(tileSemantics, false,
                    (Function1) new ViewLambda(measurer)),
                    (Function2) ComposableLambdas.composableLambda(resultComposer = startedComposer, -819894182,
                    contentLambda = new TileContentLambda(scope, measureCallback, resolvedTag, title, titleColor,
                    dirty, resolvedActionImage = actionImageValue, resolvedActionLabel = actionLabelValue,
                    resolvedContentImage = contentImageValue, resolvedContentLabel = contentLabelValue, message,
                    messageColor)), measurePolicy, resultComposer, 48, 0);
            // Closes the replaceable group opened before the remembered helpers.
            resultComposer.endReplaceableGroup();
        }
        // Closes the restart group opened at the top; the composer returns an updater only when
        // this scope can be restarted.
        ScopeUpdater scopeUpdater = resultComposer.endRestartGroup();
        if (scopeUpdater != null) {
            // Re-invokes this composable with the same arguments on recomposition
            final class TileContentAction extends BaseLambda implements Function2 {
                private String tag;
                private String titleText;
                private long titleColor;
                private String subtitle;
                private long subtitleColor;
                private Integer actionImage;
                private String label;
                private Integer contentImage;
                private String description;
                private long backgroundColor;
                private Function0<Unit> onClick;
                private int changedBits;
                private int changedBits1;
                private int flags;

                @Override
                public final Object invoke(Object arg0, Object arg1) {
                    // The change word passed to this lambda is not used; the stored words are
                    // passed instead.
                    UiComposer recomposer = (UiComposer) arg0;
                    Number number = (Number) arg1;
                    // Calls TileContent again with the resolved arguments, the original defaults
                    // and changed1, and changed with the force bit set. That takes the force path
                    // in the defaults block, so the already-resolved values are used unless the
                    // composer reports the defaults as invalid.
                    HomeScreenTileKt.TileContent(tag, titleText, titleColor, subtitle, subtitleColor, actionImage,
                            label, contentImage, description, backgroundColor, onClick, recomposer,
                            changedBits | 1, changedBits1, flags);
                    return Unit.INSTANCE;
                }

                TileContentAction(String tag, String titleText, long titleColor, String subtitle,
                        long subtitleColor, Integer actionImage, String label, Integer contentImage,
                        String description, long backgroundColor, Function0<Unit> onClick, int changedBits,
                        int changedBits1, int flags) {
                    super(2);
                    this.tag = tag;
                    this.titleText = titleText;
                    this.titleColor = titleColor;
                    this.subtitle = subtitle;
                    this.subtitleColor = subtitleColor;
                    this.actionImage = actionImage;
                    this.label = label;
                    this.contentImage = contentImage;
                    this.description = description;
                    this.backgroundColor = backgroundColor;
                    this.onClick = onClick;
                    this.changedBits = changedBits;
                    this.changedBits1 = changedBits1;
                    this.flags = flags;
                }
            }
            // Registers the restart lambda. It gets the resolved values, so defaulted colours and
            // nulled optional arguments are passed back as already filled in.
            scopeUpdater.updateScope((Function2) new TileContentAction(resolvedTag, title, titleColor, message,
                    messageColor, resolvedActionImage, resolvedActionLabel, resolvedContentImage,
                    resolvedContentLabel, backgroundColor, onClick, changed, changed1, defaults));
        }
    }
}
