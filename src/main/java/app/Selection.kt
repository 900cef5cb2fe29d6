/*
 * Holds a selection as two optional anchors plus a reversed flag, with value equality and hashing
 * built from all three. Each AnchorInfo compares by its direction, offset and selectableId.
 */
package app

class Selection {
    @JvmField
    var start: AnchorInfo? = null
    @JvmField
    var end: AnchorInfo? = null
    @JvmField
    var reversed = false

    class AnchorInfo {
        private var direction: Direction? = null
        @JvmField
        var offset = 0
        private var selectableId = 0L

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AnchorInfo) {
                return false
            }
            // Direction is compared by reference, not with equals, so only the same instance
            // matches.
            if (this.direction !== other.direction) {
                return false
            }
            if (this.offset != other.offset) {
                return false
            }
            return this.selectableId == other.selectableId
        }

        override fun toString(): String {
            return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ')'
        }

        override fun hashCode(): Int {
            // Combines the fields with the usual multiplier of 31; a null direction contributes 0.
            return (((this.direction?.hashCode() ?: 0) * 31) + this.offset.hashCode()) * 31 + this.selectableId.hashCode()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Selection) {
            return false
        }
        // Anchors compare through AnchorInfo.equals, and two null anchors count as equal.
        if (this.start != other.start) {
            return false
        }
        if (this.end != other.end) {
            return false
        }
        return this.reversed == other.reversed
    }

    override fun toString(): String {
        return "applyConstraintsFromLayoutParams(RemoteActionCompatParcelizer=" + this.start + ", IconCompatParcelizer=" + this.end + ", MediaBrowserCompat\$CustomActionResultReceiver=" + this.reversed + ')'
    }

    override fun hashCode(): Int {
        // Null anchors hash as 0 and a set reversed flag adds 1, which keeps the hash consistent
        // with equals.
        return (((this.start?.hashCode() ?: 0) * 31) + (this.end?.hashCode() ?: 0)) * 31 + (if (this.reversed) 1 else 0)
    }
}
