package app

/**
 * Values are fixed at construction and not copied here.
 */
public abstract class BaseStateValue<V : Any, O> internal constructor(
    override val values: List<ValueState<V>>,
) : StateValue<V, O> {
    // Constant when there are no states, or a single state without any modifier
    override fun isConstant(): Boolean = values.isEmpty() || (
        values.size == 1
            && values[0].modifier == null
            && values[0].secondaryModifier == null
            && values[0].tertiaryModifier == null
    )

    /**
     * Gives an empty string when there are no values; otherwise "values=[a, b]" style output.
     */
    override fun toString(): String =
        buildString {
            if (values.isNotEmpty()) {
                append("values=")
                append(values.toTypedArray().contentToString())
            }
        }
}
