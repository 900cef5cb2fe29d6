/*
 * Defines an `OfferDto$1`.read element keyed by its companion Key, with a suspending read that
 * passes a Long to a block.
 */
package o

interface checkSelfPermission : `OfferDto$1`.read {
    override val key: `OfferDto$1`.write<*>
        get() = Key

    suspend fun <R> read(block: (Long) -> R): R

    /**
     * Returns this element only for its own key, else null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <E : `OfferDto$1`.read> read(key: `OfferDto$1`.write<E>): E? =
            if (this.key == key) this as E else null

    /**
     * Removing its own key yields setBl.write; any other key leaves this unchanged.
     */
    override fun RemoteActionCompatParcelizer(key: `OfferDto$1`.write<*>): `OfferDto$1` {
        return if (this.key == key) setBl.write else this
    }

    companion object Key : `OfferDto$1`.write<checkSelfPermission>
}
