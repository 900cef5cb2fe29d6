/*
 * Ignores the thrown value and passes the held manager to MessageManager.handleError.
 */
package o

class MessageManagerErrorConsumer(private val messageManager: MessageManager) : DeleteAccountResponse<Throwable> {
    override fun accept(t: Throwable) {
        MessageManager.handleError(messageManager)
    }
}
