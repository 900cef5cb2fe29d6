/*
 * Function object with no state that returns false on every call.
 */
package o

internal object ScrollRangeFalse : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
