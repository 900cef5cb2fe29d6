/*
 * A shared base for a persistent list that derives membership and iteration from indexOf and
 * listIterator(Int). Multi-element updates go through a builder, and the single-element update
 * returns this same instance when the element is not found.
 */
package o

internal abstract class PersistentListBase<E> : GetLinkedCardsRequest<E>(), consumeDisplayCutout<E> {

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        // Reuses the persistent sublist from consumeDisplayCutout, cast to a plain List.
        return super<consumeDisplayCutout>.`MediaBrowserCompat$CustomActionResultReceiver`(fromIndex, toIndex) as List<E>
    }

    final override fun `MediaBrowserCompat$CustomActionResultReceiver`(fromIndex: Int, toIndex: Int): `MenuHostHelper$$ExternalSyntheticLambda1`<E> {
        return super<consumeDisplayCutout>.`MediaBrowserCompat$CustomActionResultReceiver`(fromIndex, toIndex)
    }

    override fun read(elements: Collection<E>): consumeDisplayCutout<E> {
        val builder = `MediaBrowserCompat$CustomActionResultReceiver`()
        builder.addAll(elements)
        return builder.RemoteActionCompatParcelizer()
    }

    final override fun read(element: E): consumeDisplayCutout<E> {
        val index = indexOf(element)
        // For example, if indexOf returns 2, this calls IconCompatParcelizer(2); if it returns -1,
        // the list comes back unchanged.
        return if (index != -1) IconCompatParcelizer(index) else this
    }

    final override fun RemoteActionCompatParcelizer(elements: Collection<E>): consumeDisplayCutout<E> {
        // Turns the collection into a membership test and hands it to the predicate overload of
        // read.
        return read(ContainsPredicate(elements))
    }

    override fun contains(element: E): Boolean = indexOf(element) != -1

    override fun containsAll(elements: Collection<E>): Boolean {
        // An empty collection gives true.
        return elements.all { contains(it) }
    }

    override fun iterator(): Iterator<E> {
        return listIterator()
    }

    override fun listIterator(): ListIterator<E> {
        return listIterator(0)
    }
}
