/*
 * Measures a single child under pixel constraints built from optional min and max width and
 * height, then reports the child's own size and places it at the origin. Unspecified bounds become
 * 0 for minimums and Int.MAX_VALUE for maximums. enforceIncoming chooses between two ways of
 * combining these with the parent's constraints: passing them through constrain, or a per-bound
 * merge in which each set bound overrides the parent's. Equality compares all five settings.
 */
package o

private class SizeModifier
internal constructor(
    private val minWidth: Dimension = Dimension.unspecified,
    private val minHeight: Dimension = Dimension.unspecified,
    private val maxWidth: Dimension = Dimension.unspecified,
    private val maxHeight: Dimension = Dimension.unspecified,
    private val enforceIncoming: Boolean,
    inspectorInfo: InspectorDetails.() -> Unit,
) : InspectorInfoHolder(inspectorInfo), MeasuringModifier {
    override fun measure(
        scope: LayoutMeasureScope,
        measurable: LayoutMeasurable,
        constraints: LayoutConstraints
    ): LayoutMeasureResult = with(scope) {
        // A negative max size is clamped to 0 before rounding to pixels.
        val maxIntWidth = if (maxWidth != Dimension.unspecified) {
            maxWidth.coerceAtLeast(Dimension(0f)).roundToPx()
        } else {
            Int.MAX_VALUE
        }
        val maxIntHeight = if (maxHeight != Dimension.unspecified) {
            maxHeight.coerceAtLeast(Dimension(0f)).roundToPx()
        } else {
            Int.MAX_VALUE
        }
        // A min above the max is pulled down to it: if minWidth rounds to 20 px and maxWidth to 10
        // px, minIntWidth becomes 10.
        val minIntWidth = if (minWidth != Dimension.unspecified) {
            val s = minWidth.roundToPx().coerceAtMost(maxIntWidth).coerceAtLeast(0)
            // A min that reaches Int.MAX_VALUE, which is possible when the max is unbounded, falls
            // back to 0.
            if (s != Int.MAX_VALUE) s else 0
        } else {
            0
        }
        val minIntHeight = if (minHeight != Dimension.unspecified) {
            val s = minHeight.roundToPx().coerceAtMost(maxIntHeight).coerceAtLeast(0)
            if (s != Int.MAX_VALUE) s else 0
        } else {
            0
        }
        val wrappedConstraints = layoutConstraints(
            minIntWidth,
            maxIntWidth,
            minIntHeight,
            maxIntHeight
        )
        val resolvedConstraints = if (enforceIncoming) {
            constraints.constrain(wrappedConstraints)
        } else {
            // Each set bound wins outright; an unset bound takes the parent's value, clamped so a
            // min never exceeds the wrapped max and a max never drops below the wrapped min.
            val width = if (minWidth != Dimension.unspecified) {
                wrappedConstraints.minWidth
            } else {
                constraints.minWidth.coerceAtMost(wrappedConstraints.maxWidth)
            }
            // Despite its name, height holds the max width bound and is passed in that position
            // below.
            val height = if (maxWidth != Dimension.unspecified) {
                wrappedConstraints.maxWidth
            } else {
                constraints.maxWidth.coerceAtLeast(wrappedConstraints.minWidth)
            }
            val finalMinWidth = width
            val finalMinHeight = if (minHeight != Dimension.unspecified) {
                wrappedConstraints.minHeight
            } else {
                constraints.minHeight.coerceAtMost(wrappedConstraints.maxHeight)
            }
            val finalMaxHeight = if (maxHeight != Dimension.unspecified) {
                wrappedConstraints.maxHeight
            } else {
                constraints.maxHeight.coerceAtLeast(wrappedConstraints.minHeight)
            }
            layoutConstraints(
                finalMinWidth,
                height,
                finalMinHeight,
                finalMaxHeight
            )
        }
        // Reports exactly the child's measured size, so this modifier adds no padding or offset.
        val placeable = measurable.measure(resolvedConstraints)
        layout(placeable.width, placeable.height) {
            LayoutPlaceable.PlacementScope.placeAt(it, placeable, 0, 0, null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SizeModifier) return false

        return minWidth == other.minWidth &&
            minHeight == other.minHeight &&
            maxWidth == other.maxWidth &&
            maxHeight == other.maxHeight &&
            enforceIncoming == other.enforceIncoming
    }

    override fun hashCode(): Int {
        var result = minWidth.hashCode()
        result = 31 * result + minHeight.hashCode()
        result = 31 * result + maxWidth.hashCode()
        result = 31 * result + maxHeight.hashCode()
        return 31 * result
    }
}
