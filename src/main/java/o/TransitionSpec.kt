/*
 * Holds a fixed description of one transition: its name, child items, kind, optional name sets,
 * start point, colours, sizes and alphas. Its equals and hashCode overrides make specs compare by
 * field values instead of by identity.
 */
package o

class TransitionSpec(
    val name: String,
    val items: List<TransitionItem>,
    val kind: TransitionKind,
    val names: TransitionNames?,
    val fromValue: Float,
    val toNames: TransitionNames?,
    val startX: Float,
    val startY: Float,
    val startColor: StartColor,
    val endColor: EndColor,
    val startSize: Float,
    val endSize: Float,
    val startAlpha: Float,
    val endAlpha: Float
) : TransitionNode() {

    // region Utility methods
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals a TransitionSpec even
        // when every field matches.
        if (other == null || this::class != other::class) return false

        other as TransitionSpec

        if (name != other.name) return false
        if (names != other.names) return false
        // Float fields compare by IEEE value, so a spec holding NaN is unequal to every other spec
        // and equal only to itself, through the identity check above.
        if (fromValue != other.fromValue) return false
        if (toNames != other.toNames) return false
        if (startX != other.startX) return false
        if (startY != other.startY) return false
        if (startColor != other.startColor) return false
        if (endColor != other.endColor) return false
        if (startSize != other.startSize) return false
        if (endSize != other.endSize) return false
        if (startAlpha != other.startAlpha) return false
        if (endAlpha != other.endAlpha) return false
        if (kind != other.kind) return false
        // The item lists are compared element by element, in order.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with a multiplier of 31: for two fields a and b the result is 31 *
        // a.hashCode() + b.hashCode(), and a null name set adds 0.
        var result = name.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (names?.hashCode() ?: 0)
        result = 31 * result + fromValue.hashCode()
        result = 31 * result + (toNames?.hashCode() ?: 0)
        result = 31 * result + startX.hashCode()
        result = 31 * result + startY.hashCode()
        result = 31 * result + startColor.hashCode()
        result = 31 * result + endColor.hashCode()
        result = 31 * result + startSize.hashCode()
        result = 31 * result + endSize.hashCode()
        result = 31 * result + startAlpha.hashCode()
        result = 31 * result + endAlpha.hashCode()
        result = 31 * result + kind.hashCode()
        return result
    }
    // endregion

}
