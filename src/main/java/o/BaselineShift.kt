/*
 * Inline wrapper around a float multiplier; None holds zero.
 */
package o

inline class BaselineShift private constructor(val multiplier: Float) {
    companion object {

        val None = BaselineShift(0f)
    }
}
