package o

import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse
import io.reactivex.functions.Function

/*
 * What o/ReceiptsResultConsumer.java calls, written from its calls.
 */

/** A receipt of the payments backend as a purchase of the account's list. */
class isValidAnswer : Function<ReceiptDetailsResponse, TransactionItem> {
    override fun apply(receipt: ReceiptDetailsResponse): TransactionItem = TransactionItem(
        id = receipt.paydiantReferenceId,
        orderId = receipt.paydiantReferenceId,
        receiptType = receipt.receiptType,
        siteName = receipt.acceptancePartner?.acceptanceLocation?.name,
        amount = receipt.totalAmount,
        date = receipt.transactionTime,
        otherTransactionTypeDescription = receipt.otherTransactionTypeDescription
    )
}
