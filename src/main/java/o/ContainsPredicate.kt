/*
 * Wraps a collection as a predicate that is true for its members.
 */
package o

internal class ContainsPredicate<E>(private val elements: Collection<E>) : (E) -> Boolean {

    override fun invoke(element: E): Boolean {
        return elements.contains(element)
    }
}
