/*
 * Mutable holder for one payment or refund result on a receipt; its string fields default to empty
 * rather than null.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.MobileReceivedPaymentProcessedMetaData
import com.bp.mobile.bpme.commonlibrary.api.model.ReceiptPaymentInstrument

class PaymentResult(
        var paymentInstrument: ReceiptPaymentInstrument? = null,
        var currencyCode: String? = "",
        var paidOrRefundAmount: Double = 0.0,
        var externalPaymentStatusCode: String? = "",
        var mobileReceivedPaymentProcessedMetaData:List<MobileReceivedPaymentProcessedMetaData>? = null)
