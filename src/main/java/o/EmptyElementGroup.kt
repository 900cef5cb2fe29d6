/*
 * Stateless element group whose iterator is always the shared empty element iterator.
 */
package o

public object EmptyElementGroup : ElementGroup {
    override fun elementAt(index: Int): GroupElement =
            this as GroupElement

    override fun elementIterator(): Iterator<GroupElement> =
            EmptyElementIterator
}
