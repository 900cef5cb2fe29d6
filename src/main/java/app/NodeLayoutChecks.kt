/*
 * Checks whether a UiNode's effective config has a horizontal or vertical range, and whether
 * neighbouring nodes in a list are arranged side by side.
 */
package app

import kotlin.math.abs

fun hasScrollRange(scrollDurationFunctions: UiNode): Boolean {
    // A merging node reads a copy filled with descendant values, so its own config is not changed;
    // any other node reads its own config.
    val onTargetFound =
        if (scrollDurationFunctions.mergesDescendants &&
            scrollDurationFunctions.ownConfig.isMergingDescendants) {
            scrollDurationFunctions.ownConfig.copy().also {
                scrollDurationFunctions.mergeConfigInto(it)
            }
        } else {
            scrollDurationFunctions.ownConfig
        }

    // The vertical lookup rebuilds the same config and runs only if no horizontal range is found.
    return onTargetFound.getOrElse(NodeProperties.horizontalRange()) { null } != null || scrollDurationFunctions.let {
        val onTargetFound2 =
            if (it.mergesDescendants &&
                it.ownConfig.isMergingDescendants) {
                it.ownConfig.copy().also { config ->
                    it.mergeConfigInto(config)
                }
            } else {
                it.ownConfig
            }

        onTargetFound2.getOrElse(NodeProperties.verticalRange()) { null }
    } != null
}

fun isHorizontallyArranged(
    submitListAnimations: List<UiNode>
): Boolean {
    // Fewer than two nodes count as horizontal.
    if (submitListAnimations.size < 2) {
        return true
    }

    // Bounds in the root, or empty bounds while the node has no owner
    fun nodeBounds(node: UiNode): Bounds =
        if (node.layoutNode.owner != null) rootBounds(node.findCoordinates()) else Bounds.empty()

    // Distance between the centers of each pair of neighbouring nodes
    val bitangentGradients = submitListAnimations.zipWithNext { previous, current ->
        val devX = abs(nodeBounds(previous).center.x - nodeBounds(current).center.x)
        val devY = abs(nodeBounds(previous).center.y - nodeBounds(current).center.y)
        // Packs devX's float bits into the high 32 bits and devY's into the low 32 bits.
        PackedPoint((devX.toBits().toLong() shl 32) or (devY.toBits().toLong() and 0xffffffffL))
    }

    // A single pair is used as is; longer lists are summed with PackedPoint's plus.
    val (itMaxGradient, itMaxPosition) =
        if (bitangentGradients.size == 1) {
            bitangentGradients.first()
        } else {
            bitangentGradients.reduce { acc, gradient -> acc + gradient }
        }

    return itMaxPosition < itMaxGradient
}
