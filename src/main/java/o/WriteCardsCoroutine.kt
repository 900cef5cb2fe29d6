/*
 * Calls loadList with null on the receiver, taking no input of its own.
 */
package o

internal suspend fun ReceiptSend.writeCards() {
    loadList(null)
}
