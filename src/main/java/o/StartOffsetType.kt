/*
 * Wraps an Int as an inline class, with UNSET holding -1.
 */
package o

inline class StartOffsetType(val value: Int) {
    companion object {
        val UNSET = StartOffsetType(-1)
    }
}
