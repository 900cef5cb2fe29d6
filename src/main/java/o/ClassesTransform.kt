/*
 * A predicate that reports whether its single argument is null.
 */
package o

object ClassesTransform : ArityLambda<Boolean>(1), (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return value == null
    }
}
