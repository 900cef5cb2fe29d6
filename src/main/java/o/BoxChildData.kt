/*
 * Holds a child's alignment and a match-parent-size flag as parent data. modifyParentData ignores
 * the incoming value and returns this object. Equality and hashing use only those two fields, not
 * the inspector info.
 */
package o

internal class BoxChildData(
    var alignment: LayoutAlignment,
    inspectorInfo: InspectorDetails.() -> Unit
) : InspectorInfoHolder(inspectorInfo), ParentDataProvider {

    var matchParentSize: Boolean = false

    /**
     * Discards parentData entirely, so no value from earlier in the chain is merged in.
     */
    override fun modifyParentData(density: PixelDensity, parentData: Any?): Any = this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxChildData?) return false
        if (other == null) return false

        if (alignment != other.alignment) return false
        if (matchParentSize != other.matchParentSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + matchParentSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxChildData(alignment=$alignment, matchParentSize=$matchParentSize)"
    }
}
