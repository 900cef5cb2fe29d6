/*
 * Supplies default shapes, minimum sizes, colors, elevations and an outline border for buttons,
 * drawing its values from the FilledButtonValues, OutlinedButtonValues and TextButtonValues
 * singletons. Fixed dp values are computed once in the static initializer and returned by plain
 * getters. The methods taking a ComposerScope resolve their values through that composer instead.
 * Each of them opens a group with its own integer key, starts a trace event only when a tracer
 * exists and reports a trace in progress, builds its result, and ends the group before returning,
 * so start and end stay paired on every path.
 */
package o;

public final class ButtonDefaults {

    /**
     * Shared instance; the constructor is private and every accessor is static, so callers never
     * need to go through it.
     */
    public static final ButtonDefaults INSTANCE = new ButtonDefaults();

    /**
     * Built once in the static block and handed out by reference on every call to getDefaultShape.
     */
    private static final CornerShape defaultShape;

    private static final CornerShape compactShape;

    private static final float minWidth;

    private static final float minHeight;

    static {
        // The horizontal value of 24 dp fills the first and third slots of defaultShape and the
        // vertical value of 8 dp fills the second and fourth.
        float horizontal = DpUnit.dp(24.0F);
        float vertical = DpUnit.dp(8.0F);
        defaultShape = new FixedCornerShape(horizontal, vertical, horizontal, vertical, null);
        float iconStart = DpUnit.dp(16.0F);
        CornerShape iconShape = new FixedCornerShape(iconStart, vertical, horizontal, vertical, null);
        float compactHorizontal = DpUnit.dp(12.0F);
        float top = defaultShape.getTop();
        float bottom = defaultShape.getBottom();
        // The compact variant narrows the first and third slots to 12 dp but reads top and bottom
        // back from defaultShape, so changing vertical above changes both shapes together.
        compactShape = new FixedCornerShape(compactHorizontal, top, compactHorizontal, bottom, null);
        // Minimum button size of 58 dp wide by 40 dp tall, fixed at class load.
        minWidth = DpUnit.dp(58.0F);
        minHeight = DpUnit.dp(40.0F);
        FilledButtonValues values = FilledButtonValues.INSTANCE;
        DpUnit.dp(8.0F);
    }

    private ButtonDefaults() {
    }

    public static CornerShape getDefaultShape() {
        return defaultShape;
    }

    public static CornerShape getCompactShape() {
        return compactShape;
    }

    public static float getMinWidth() {
        return minWidth;
    }

    public static float getMinHeight() {
        return minHeight;
    }

    /**
     * Wraps the filled-button container shape in a state through ComposeStates.rememberState, all
     * inside this method's own group on the given composer.
     */
    public static ValueState getShape(ComposerScope composer) {
        composer.startGroup(-1234923021);
        CompositionTracer tracer = ComposeTracing.tracer;
        if (tracer != null && tracer.isTraceInProgress()) {
            TraceEvents.start("androidx.compose.material3.ButtonDefaults.<get-shape> (Button.kt:523)", "");
        }
        FilledButtonValues values = FilledButtonValues.INSTANCE;
        ValueState rememberState = ComposeStates.rememberState(FilledButtonValues.containerShape(), composer);
        composer.endGroup();
        return rememberState;
    }

    /**
     * Same pattern as getShape, but the shape comes from OutlinedButtonValues.
     */
    public static ValueState getOutlinedShape(ComposerScope composer) {
        composer.startGroup(-2045213065);
        CompositionTracer tracer = ComposeTracing.tracer;
        if (tracer != null && tracer.isTraceInProgress()) {
            TraceEvents.start("androidx.compose.material3.ButtonDefaults.<get-outlinedShape> (Button.kt:532)", "");
        }
        OutlinedButtonValues values = OutlinedButtonValues.INSTANCE;
        ValueState rememberState = ComposeStates.rememberState(OutlinedButtonValues.containerShape(), composer);
        composer.endGroup();
        return rememberState;
    }

    /**
     * Same pattern as getShape, but the shape comes from TextButtonValues.
     */
    public static ValueState getTextShape(ComposerScope composer) {
        composer.startGroup(-349121587);
        CompositionTracer tracer = ComposeTracing.tracer;
        if (tracer != null && tracer.isTraceInProgress()) {
            TraceEvents.start("androidx.compose.material3.ButtonDefaults.<get-textShape> (Button.kt:535)", "");
        }
        TextButtonValues values = TextButtonValues.INSTANCE;
        ValueState rememberState = ComposeStates.rememberState(TextButtonValues.containerShape(), composer);
        composer.endGroup();
        return rememberState;
    }

    /**
     * Resolves four colors through the composer: enabled container and content as given, disabled
     * container faded to alpha 0.12 and disabled content to alpha 0.38 with ColorOps.withAlpha.
     * Here the trace check runs only after all four colors are resolved.
     */
    public static ButtonColorSet buttonColors(ComposerScope composer, int changed) {
        composer.startGroup(-339300779);
        FilledButtonValues values = FilledButtonValues.INSTANCE;
        long containerColor = ColorResolver.getValue(FilledButtonValues.containerColor(), composer);
        FilledButtonValues values2 = FilledButtonValues.INSTANCE;
        long contentColor = ColorResolver.getValue(FilledButtonValues.contentColor(), composer);
        FilledButtonValues values3 = FilledButtonValues.INSTANCE;
        long disabledContainerColor = ColorOps.withAlpha(ColorResolver.getValue(FilledButtonValues.disabledContainerColor(), composer), 0.12F);
        FilledButtonValues values4 = FilledButtonValues.INSTANCE;
        long disabledContentColor = ColorOps.withAlpha(ColorResolver.getValue(FilledButtonValues.disabledContentColor(), composer), 0.38F);
        CompositionTracer tracer = ComposeTracing.tracer;
        if (tracer != null && tracer.isTraceInProgress()) {
            TraceEvents.start("androidx.compose.material3.ButtonDefaults.buttonColors (Button.kt:547)", "");
        }
        ButtonColorSet buttonColors = new ButtonColorSet(containerColor, contentColor, disabledContainerColor, disabledContentColor, null);
        composer.endGroup();
        return buttonColors;
    }

    /**
     * Container is transparent both enabled and disabled; only the content colors come from
     * OutlinedButtonValues, with the disabled one faded to alpha 0.38.
     */
    public static ButtonColorSet outlinedButtonColors(ComposerScope composer, int changed) {
        composer.startGroup(-1778526249);
        ColorOps.Companion colors = ColorOps.Companion;
        long containerColor = colors.transparent();
        OutlinedButtonValues values = OutlinedButtonValues.INSTANCE;
        long contentColor = ColorResolver.getValue(OutlinedButtonValues.contentColor(), composer);
        ColorOps.Companion colors2 = ColorOps.Companion;
        long disabledContainerColor = colors2.transparent();
        OutlinedButtonValues values2 = OutlinedButtonValues.INSTANCE;
        long disabledContentColor = ColorOps.withAlpha(ColorResolver.getValue(OutlinedButtonValues.disabledContentColor(), composer), 0.38F);
        CompositionTracer tracer = ComposeTracing.tracer;
        if (tracer != null && tracer.isTraceInProgress()) {
            TraceEvents.start("androidx.compose.material3.ButtonDefaults.outlinedButtonColors (Button.kt:624)", "");
        }
        ButtonColorSet buttonColors = new ButtonColorSet(containerColor, contentColor, disabledContainerColor, disabledContentColor, null);
        composer.endGroup();
        return buttonColors;
    }

    /**
     * Mirrors outlinedButtonColors with TextButtonValues: transparent container in both states and
     * disabled content at alpha 0.38.
     */
    public static ButtonColorSet textButtonColors(ComposerScope composer) {
        composer.startGroup(-1402274782);
        ColorOps.Companion colors = ColorOps.Companion;
        long containerColor = colors.transparent();
        TextButtonValues values = TextButtonValues.INSTANCE;
        long contentColor = ColorResolver.getValue(TextButtonValues.contentColor(), composer);
        ColorOps.Companion colors2 = ColorOps.Companion;
        long disabledContainerColor = colors2.transparent();
        TextButtonValues values2 = TextButtonValues.INSTANCE;
        long disabledContentColor = ColorOps.withAlpha(ColorResolver.getValue(TextButtonValues.disabledContentColor(), composer), 0.38F);
        CompositionTracer tracer = ComposeTracing.tracer;
        if (tracer != null && tracer.isTraceInProgress()) {
            TraceEvents.start("androidx.compose.material3.ButtonDefaults.textButtonColors (Button.kt:648)", "");
        }
        ButtonColorSet buttonColors = new ButtonColorSet(containerColor, contentColor, disabledContainerColor, disabledContentColor, null);
        composer.endGroup();
        return buttonColors;
    }

    /**
     * Each bit of defaultsMask marks one argument to replace with the filled-button default: 1
     * default, 2 pressed, 4 focused, 8 hovered, 16 disabled. For example, a mask of 5 (1 plus 4)
     * swaps in the default and focused elevations and keeps the pressed, hovered and disabled
     * values the caller passed.
     */
    public static ButtonElevationSet buttonElevation(float defaultElevation, float pressedElevation, float focusedElevation,
            float hoveredElevation, float disabledElevation, ComposerScope composer, int changed, int defaultsMask) {
        composer.startGroup(1827791191);
        if ((defaultsMask & 1) != 0) {
            FilledButtonValues values = FilledButtonValues.INSTANCE;
            defaultElevation = FilledButtonValues.containerElevation();
        }
        if ((defaultsMask & 2) != 0) {
            FilledButtonValues values = FilledButtonValues.INSTANCE;
            pressedElevation = FilledButtonValues.pressedElevation();
        }
        if ((defaultsMask & 4) != 0) {
            FilledButtonValues values = FilledButtonValues.INSTANCE;
            focusedElevation = FilledButtonValues.focusedElevation();
        }
        if ((defaultsMask & 8) != 0) {
            FilledButtonValues values = FilledButtonValues.INSTANCE;
            hoveredElevation = FilledButtonValues.hoveredElevation();
        }
        if ((defaultsMask & 16) != 0) {
            FilledButtonValues values = FilledButtonValues.INSTANCE;
            disabledElevation = FilledButtonValues.disabledElevation();
        }
        CompositionTracer tracer = ComposeTracing.tracer;
        if (tracer != null && tracer.isTraceInProgress()) {
            TraceEvents.start("androidx.compose.material3.ButtonDefaults.buttonElevation (Button.kt:674)", "");
        }
        ButtonElevationSet buttonElevation = new ButtonElevationSet(defaultElevation, pressedElevation, focusedElevation,
                hoveredElevation, disabledElevation, null);
        composer.endGroup();
        return buttonElevation;
    }

    /**
     * Builds the outline from the OutlinedButtonValues width and outline color, the color resolved
     * through the composer and wrapped in a solid paint.
     */
    public static OutlineStroke getOutlinedButtonBorder(ComposerScope composer) {
        composer.startGroup(-563957672);
        CompositionTracer tracer = ComposeTracing.tracer;
        if (tracer != null && tracer.isTraceInProgress()) {
            TraceEvents.start("androidx.compose.material3.ButtonDefaults.<get-outlinedButtonBorder> (Button.kt:744)", "");
        }
        OutlinedButtonValues values = OutlinedButtonValues.INSTANCE;
        float width = OutlinedButtonValues.outlineWidth();
        OutlinedButtonValues values2 = OutlinedButtonValues.INSTANCE;
        long color = ColorResolver.getValue(OutlinedButtonValues.outlineColor(), composer);
        OutlineStroke borderStroke = new OutlineStroke(width, new SolidStrokePaint(color, null), null);
        composer.endGroup();
        return borderStroke;
    }
}
