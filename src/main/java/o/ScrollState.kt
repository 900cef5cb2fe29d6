/*
 * Wraps an Int as a value class with three named constants, 1 to 3; toString names those and
 * prints Invalid for any other value.
 */
package o

inline class ScrollState(val value: Int) {
    override fun toString(): String = when (this) {
        Clip -> "Clip"
        Ellipsis -> "Ellipsis"
        Visible -> "Visible"
        else -> "Invalid"
    }

    companion object {

        val Clip = ScrollState(value = 1)

        val Ellipsis = ScrollState(value = 2)

        val Visible = ScrollState(value = 3)
    }
}
