/*
 * Wraps an Int slant code in a class that is compared, hashed and printed by that code alone. The
 * companion supplies the two known codes, normal 0 and italic 1, plus the helpers that the
 * instance methods delegate to.
 */
package app

class TextSlant private constructor(val value: Int) {

    override fun toString(): String {
        return describe(this.value)
    }

    /**
     * Instances created separately with the same code compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TextSlant) return false
        return isSame(value, other.value)
    }

    override fun hashCode(): Int {
        return hashCodeOf(value)
    }

    companion object {
        private const val NORMAL = 0

        private const val ITALIC = 1

        fun normal(): Int {
            return NORMAL
        }

        fun italic(): Int {
            return ITALIC
        }

        /**
         * Any Int is accepted; codes other than 0 and 1 are kept and print as Invalid.
         */
        fun create(value: Int): TextSlant {
            return TextSlant(value)
        }

        fun isSame(lhs: Int, rhs: Int): Boolean {
            return lhs == rhs
        }

        fun hashCodeOf(textSlant: Int): Int {
            return textSlant.hashCode()
        }

        fun describe(textSlant: Int): String {
            return when (textSlant) {
                NORMAL -> "Normal"
                ITALIC -> "Italic"
                else -> "Invalid"
            }
        }
    }
}
