/*
 * Joins two element chains so they behave as one chain, without copying either. Folding and all
 * both take the two parts in the same fixed order.
 */
package app

/**
 * An [ElementChain] that visits the elements of [outer] before those of [title].
 */
class CombinedChain(
    val outer: ElementChain,
    val title: ElementChain,
) : ElementChain {
    /**
     * The result of folding outer becomes the starting value for title. For outer [a] and title
     * [b], action sees a and then b.
     */
    override fun <R> fold(initial: R, action: (R, ElementChain.Element) -> R): R =
        title.fold(outer.fold(initial, action), action)

    /**
     * Stops after outer if any of its elements fails, so title is never checked.
     */
    override fun all(predicate: (ElementChain.Element) -> Boolean): Boolean =
        outer.all(predicate) && title.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedChain &&
            outer == other.outer &&
            title == other.title

    /**
     * Weights title by 31, so swapping the two parts usually changes the hash.
     */
    override fun hashCode(): Int =
        outer.hashCode() + 31 * title.hashCode()

    /**
     * Joins elements with ", " in fold order, so outer [a] and title [b] print as "[a, b]".
     */
    override fun toString(): String = "[" + title.fold(outer.fold("") { acc, element -> if (acc.isEmpty()) "$element" else "$acc, $element" }) { acc, element -> if (acc.isEmpty()) "$element" else "$acc, $element" } + "]"
}
