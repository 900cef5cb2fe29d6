/*
 * Mutable receipt model with line items, payment results and amounts, plus a helper that picks the
 * currency from the payment results.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.FuelReceiptProperties
import com.bp.mobile.bpme.commonlibrary.api.model.ReceiptAcceptancePartner

class Receipt(
        var acceptancePartner: ReceiptAcceptancePartner? = null,
        var items: List<ReceiptItem>? = null,
        var paymentResults: List<PaymentResult>? = null,
        var receiptType: String? = "",
        var paydiantReferenceId: String = "",
        var subTotal: Double = 0.0,
        var terminalId: String = "",
        var cashierId: String? = "",
        var totalAmount: Double = 0.0,
        var otherTransactionTypeDescription: String? = "",
        var receiptText: String? = "",
        var fuelReceiptProperties: FuelReceiptProperties? = null,
        var transactionTime: String = "") {
    /**
     * Checks only the first two payment results and returns the first non-null currencyCode; an
     * empty string counts as set. For example, [null, "EUR"] gives "EUR", while a null or empty
     * list, or a currency present only in the third result, gives "".
     */
    fun getCurrencyCode(): String {
        paymentResults?.let {
            if (it.isNotEmpty()) {
                if (it[0].currencyCode != null) return it[0].currencyCode.toString()
                else if (it.size > 1) {
                    if (it[1].currencyCode != null) return it[1].currencyCode.toString()
                }
            }
        }
        return ""
    }
}
