/*
 * Ignores the given cards and calls loadList with null on the receiver.
 */
package o

internal suspend fun ReceiptSend.readCards(cards: List<*>) {
    loadList(null)
}
