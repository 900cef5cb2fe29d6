/*
 * Loads a receipt for the current time of day, then posts its formatted message with a trailing
 * comma, together with the pair's second value, to receipt.
 */
package o

import android.content.Context
import java.util.Calendar
import kotlinx.coroutines.withContext

internal suspend fun ReceiptSend.sendReceipt(context: Context) {
    val calendar = Calendar.getInstance()
    val hours = calendar[Calendar.HOUR_OF_DAY]
    val minutes = calendar[Calendar.MINUTE]
    val receiptRepository = repository
    // Minutes since midnight, looked up on the repository's own context
    val pair = withContext(receiptRepository.dispatcher) {
        // For example, 14:05 passes 845.
        receiptRepository.loadReceipt(hours * 60 + minutes)
    }

    receipt.post(Pair(pair.first.formatMessage(context) + ",", pair.second))
}
