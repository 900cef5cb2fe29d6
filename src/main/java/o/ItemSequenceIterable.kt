/*
 * Adapts an ItemSequence to Iterable by handing back the sequence's own iterator on each call.
 */
package o

class ItemSequenceIterable(private val source: ItemSequence<Any?>) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = source.iterator()
}
