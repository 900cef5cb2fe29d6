/*
 * Holds the two text selection colors and gives them value equality, hashing and a readable string
 * form.
 */
package o

import androidx.compose.ui.graphics.Color

/**
 * Holds the colors used for text selection.
 */
class SelectionColors internal constructor(
    /**
     * Color of the text selection handle.
     */
    val selectionHandleColor: Color,
    /**
     * Color of the text selection highlight.
     */
    val selectionBackgroundColor: Color
) {
    /**
     * Two instances are equal exactly when both their handle colors and their background colors
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionColors) return false

        if (!selectionHandleColor.equals(other.selectionHandleColor)) return false
        if (!selectionBackgroundColor.equals(other.selectionBackgroundColor)) return false

        return true
    }

    /**
     * Hashes the same two colors as equals with a multiplier of 31, so equal instances always give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = selectionHandleColor.hashCode()
        result = 31 * result + selectionBackgroundColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectionColors(selectionHandleColor=${selectionHandleColor}, selectionBackgroundColor=$selectionBackgroundColor)"
    }
}
