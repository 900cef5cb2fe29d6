/*
 * Supplies an indication that keeps three composer-remembered boolean states (pressed, hovered and
 * focused) for an interaction source and returns a renderer that reads them. Effects collecting
 * from the source write into those states. rememberInstance must run inside a composition, since
 * it opens and closes nested groups on the SlotComposer in a fixed order that has to repeat
 * identically on each call. OverlayRenderer draws the content first and then a translucent
 * rectangle whose strength depends on the current states.
 */
package o

/**
 * Indication that draws the content and then a translucent overlay while the
 * interaction source reports an interaction.
 */
internal object DebugIndication : InteractionIndication {

    /**
     * Each state is stored in a composer slot the first time, detected by the empty marker, so
     * later calls reuse the same object instead of resetting it to false.
     */
    override fun rememberInstance(
        source: InteractionStream,
        composer: SlotComposer
    ): IndicationRenderer {
        composer.startGroup(1683566979)

        // Pressed state, kept up to date by an effect keyed on the source
        composer.startGroup(-1692965168)
        composer.startGroup(-492369756)
        var pressedSlot = composer.nextSlot()
        if (pressedSlot === SlotComposer.Slots.emptyMarker()) {
            pressedSlot = StateFactory.createState(false, StructuralEquality as StateMutationPolicy<Boolean>)
            composer.store(pressedSlot)
        }
        composer.endGroup()
        val pressedState = pressedSlot as MutableValueState<Boolean>
        // PressedStateCollector gets the same mutable state the renderer later reads as isPressed,
        // and the effect is keyed on the source.
        Effects.launchEffect(source, PressedStateCollector(source, pressedState, null), composer, 0)
        composer.endGroup()
        val isPressed = pressedState as ValueState<Boolean>

        // Hovered state
        composer.startGroup(1206586544)
        composer.startGroup(-492369756)
        var hoveredSlot = composer.nextSlot()
        if (hoveredSlot === SlotComposer.Slots.emptyMarker()) {
            hoveredSlot = StateFactory.createState(false, StructuralEquality as StateMutationPolicy<Boolean>)
            composer.store(hoveredSlot)
        }
        composer.endGroup()
        val hoveredState = hoveredSlot as MutableValueState<Boolean>
        Effects.launchEffect(source, HoveredStateCollector(source, hoveredState, null), composer, 0)
        composer.endGroup()
        val isHovered = hoveredState as ValueState<Boolean>

        // Focused state
        composer.startGroup(-1805515472)
        composer.startGroup(-492369756)
        var focusedSlot = composer.nextSlot()
        if (focusedSlot === SlotComposer.Slots.emptyMarker()) {
            focusedSlot = StateFactory.createState(false, StructuralEquality as StateMutationPolicy<Boolean>)
            composer.store(focusedSlot)
        }
        composer.endGroup()
        val focusedState = focusedSlot as MutableValueState<Boolean>
        Effects.launchEffect(source, FocusedStateCollector(source, focusedState, null), composer, 0)
        composer.endGroup()
        val isFocused = focusedState as ValueState<Boolean>

        // The renderer is rebuilt only when the source changes
        composer.startGroup(1157296644)
        // changed(source) is checked before nextSlot so a different source builds a new renderer;
        // otherwise the stored OverlayRenderer, holding the same three state objects, is returned.
        val sourceChanged = composer.changed(source)
        var rendererSlot = composer.nextSlot()
        if (sourceChanged || rendererSlot === SlotComposer.Slots.emptyMarker()) {
            rendererSlot = OverlayRenderer(isPressed, isHovered, isFocused)
            composer.store(rendererSlot)
        }
        composer.endGroup()
        val result = rendererSlot as OverlayRenderer
        composer.endGroup()

        return result
    }

    /**
     * Draws a stronger overlay while pressed and a lighter one while hovered or focused.
     */
    internal class OverlayRenderer(
        private val isPressed: ValueState<Boolean>,
        private val isHovered: ValueState<Boolean>,
        private val isFocused: ValueState<Boolean>
    ) : IndicationRenderer {

        override fun drawIndication(
            scope: ContentDrawing
        ) {
            scope.drawContent()

            // Pressed takes priority: with pressed and hovered both true, only the 0.3 alpha
            // overlay is drawn and the 0.1 one is not stacked on it.
            if (isPressed.current()) {
                val drawScope = scope as DrawingScope
                // The rectangle spans the full scope size from offset 0L, tinted with the palette
                // base color at reduced alpha.
                DrawingScope.drawRectWithDefaults(
                    drawScope,
                    ArgbColor.withAlpha(ArgbColor.Palette.baseColor(), 0.3f),
                    0L,
                    scope.size(),
                    0.0f,
                    null,
                    null,
                    0,
                    122,
                    null
                )
            } else if (isHovered.current() || isFocused.current()) {
                val drawScope = scope as DrawingScope
                DrawingScope.drawRectWithDefaults(
                    drawScope,
                    ArgbColor.withAlpha(ArgbColor.Palette.baseColor(), 0.1f),
                    0L,
                    scope.size(),
                    0.0f,
                    null,
                    null,
                    0,
                    122,
                    null
                )
            }
        }
    }
}
