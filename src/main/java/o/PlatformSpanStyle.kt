/*
 * A stateless marker type: every instance equals every other, all share hash code 0, and toString
 * always prints the same text.
 */
package o

class PlatformSpanStyle {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformSpanStyle) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "PlatformSpanStyle()"
    }

    companion object {
        init {
            PlatformSpanStyle()
        }
    }
}
