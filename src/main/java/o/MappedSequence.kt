/*
 * Lazily applies transform to each element of source as it is read, and nothing is computed until
 * next() is called.
 */
package o

class MappedSequence<T, R>(private val source: ItemSequence<T>, private val transform: (T) -> R) : ItemSequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private val iterator = source.iterator()

        override fun next(): R = transform(iterator.next())

        override fun hasNext(): Boolean = iterator.hasNext()
    }
}
