package o

import android.content.Context
import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A transaction's summary as o/TransactionSummaryRenderer.java shows it (the generated transaction details,
 * transactions/TransactionDetailsFragment.kt): read from the history's receipt (a purchase).
 */
class TransactionDetails private constructor(receipt: ReceiptDetailsResponse) {
    @JvmField val transactionType = PURCHASE
    @JvmField val currencyCode: String? = receipt.paymentResults.firstOrNull()?.currencyCode
    @JvmField val site: String
    @JvmField val reference: String = receipt.paydiantReferenceId
    @JvmField val items: List<`MessageCenterActivity$$ExternalSyntheticLambda5`> =
        receipt.items.orEmpty().map { `MessageCenterActivity$$ExternalSyntheticLambda5`(it) }
    @JvmField val subtotal: String = amountText(receipt.subTotal)
    @JvmField val total: String = amountText(receipt.totalAmount)
    @JvmField val payAmount: String = total
    @JvmField val purchaseDate: String
    @JvmField val cardNumber: String?
    @JvmField val card: String?
    @JvmField val paymentDetail: String?
    @JvmField val paymentType: String?
    @JvmField val paymentMethod: String
    @JvmField val firstPlusDetail = ""
    @JvmField val secondPlusDetail = ""
    @JvmField val thirdPlusDetail = ""
    @JvmField val fourthPlusDetail = ""
    @JvmField val firstExtraDetail = ""
    @JvmField val secondExtraDetail = ""

    // As o/TransactionDetailsPresenter.java reads it: the header, the purchase's lines and the footer.
    private val headerTitle: String = receipt.acceptancePartner.acceptanceLocation.name
    @JvmField val headerSubtitle: String
    @JvmField val headerIconName: String = receipt.receiptType ?: ""
    @JvmField val headerExtra: String = total
    @JvmField val summaryTitle = ""
    @JvmField val summarySubtitle = ""
    @JvmField val summaryDescription = ""
    @JvmField val programName = ""
    @JvmField val programTitle = ""
    @JvmField val programDetail = ""
    @JvmField val programDescription = ""
    @JvmField val programExtra = ""
    @JvmField val lineItems: List<TransactionItem> = receipt.items.orEmpty().map {
        TransactionItem(amount = it.amount, categoryDisplayName = it.categoryDisplayName, description = it.description,
            itemCount = it.itemCount, otherTransactionTypeDescription = it.otherTransactionTypeDescription)
    }
    @JvmField val currency: String? = currencyCode
    @JvmField val status: String? = receipt.paymentResults.firstOrNull()?.externalPaymentStatusCode
    @JvmField val footerTitle: String = receipt.receiptType ?: ""
    @JvmField val footerSubtitle: String
    @JvmField val footerReference: String = reference

    init {
        val location = receipt.acceptancePartner.acceptanceLocation
        site = listOfNotNull(location.name, location.address1, location.city).joinToString(", ")
        val time = try { Date.from(java.time.Instant.parse(receipt.transactionTime)) } catch (e: RuntimeException) { null }
        purchaseDate = time?.let { SimpleDateFormat("d MMM yyyy, h:mm a", Locale.getDefault()).format(it) } ?: ""
        val instrument = receipt.paymentResults.firstOrNull()?.paymentInstrument
        cardNumber = instrument?.maskedCardNumber
        card = instrument?.paymentTender?.paymentAccountNetworkType?.paymentAccountNetworkTypeName
        paymentDetail = cardNumber
        paymentType = card
        paymentMethod = card ?: ""
        headerSubtitle = purchaseDate
        footerSubtitle = purchaseDate
    }

    fun getHeaderTitle(): String = headerTitle

    /** The signed-in user (their e-mail), who made the purchase. */
    fun getBuyer(): String = (core.AppContextHolder.instance?.provider as? Context)?.let { IdTokenClaims.email(it) } ?: ""

    private fun amountText(amount: Double) = CurrencyFormatter.write(AmountRounding.format(amount.toString(), 2), currencyCode)

    companion object {
        private const val PURCHASE = "PURCHASE"

        /** The summary of a history's receipt; null for anything else. */
        @JvmStatic
        fun fromReceipt(data: Any?): TransactionDetails? = (data as? ReceiptDetailsResponse)?.let { TransactionDetails(it) }
    }
}

/** A payment's points and cash, as the summary's pay-with-points rows read them. */
class PointsPayment(@JvmField val points: String?, val cash: String?, @JvmField val currencyCode: String?, @JvmField val pointsValue: String?)

/** A payment type's card icon (-1: none). */
object PaymentMethods {
    @JvmStatic
    fun iconFor(paymentType: String?): Int = CardIcons.getIconRes(paymentType)
}

/** An amount with [scale] decimal places (half up). */
object AmountRounding {
    @JvmStatic
    fun format(amount: String, scale: Int): String = transactions.AmountFormatter.format(amount, scale)
}

/** A purchase's payment as the transaction details' footer reads it: the method and the total. */
class PaymentSummary private constructor(@JvmField val paymentMethod: String?, @JvmField val totalAmount: String?, @JvmField val currency: String?) {
    companion object {
        /** The payment of a history's receipt; all null for anything else. */
        @JvmStatic
        fun from(data: Any?): PaymentSummary {
            val receipt = data as? ReceiptDetailsResponse ?: return PaymentSummary(null, null, null)
            val payment = receipt.paymentResults.firstOrNull()
            return PaymentSummary(payment?.paymentInstrument?.paymentTender?.paymentAccountNetworkType?.paymentAccountNetworkTypeName,
                receipt.totalAmount.toString(), payment?.currencyCode)
        }
    }
}

/**
 * A payment's status code as the details' footer shows it: 0 approved (no code, or "00", the approved response code),
 * 1 any other code (refused).
 */
object StatusMapper {
    @JvmStatic
    fun map(status: String?): Int = if (status.isNullOrEmpty() || status == "00") 0 else 1
}

/** An amount with [scale] decimal places (half up), as the details name it. */
object NumberFormatter {
    @JvmStatic
    fun format(amount: String, scale: Int): String = AmountRounding.format(amount, scale)
}

/** A primitive type's boxed class (Gson's Primitives.wrap), as the details name it. */
object setSun {
    @JvmStatic
    fun <T> wrap(type: Class<T>): Class<T> = BoxedTypes.wrap(type)
}

/** The feature flags (LaunchDarkly), as the details read them. */
object getTenant {
    @JvmStatic
    fun flagReader(): FlagReader = FlagReader()
}

/** A flag's value ([FlagEvaluation.value]), the caller's default where the flag is absent. */
class FlagReader {
    @Throws(com.launchdarkly.sdk.android.LaunchDarklyException::class)
    fun evaluate(flagKey: String, defaultValue: com.launchdarkly.sdk.LDValue, withReason: Boolean): FlagEvaluation =
        FlagEvaluation(app.FeatureFlagClient.getInstance().evaluate(flagKey, defaultValue, withReason).value)
}

class FlagEvaluation(@JvmField val value: com.launchdarkly.sdk.LDValue)

/** What the transaction details' presenter shows (o/TransactionDetailsPresenter.java). */
interface TransactionDetailsView : com.bp.mobile.bpme.commonlibrary.ui.base.BaseView {
    /** The header: title, subtitle, icon name and, for other than purchases, an extra line. */
    fun showHeader(title: String?, subtitle: String?, iconName: String?, extra: String?)
    /** The summary of a transaction other than a purchase. */
    fun showSummary(title: String?, subtitle: String?, description: String?)
    fun showProgramDetails(title: String?, detail: String?, description: String?, extra: String?)
    fun showPurchaseLayout()
    fun addLineItem(category: String?, description: String?, amount: String?, itemCount: String?)
    /** A promotion: its amount (true) or its name (false). */
    fun showPromotion(value: String?, isAmount: Boolean)
    /** The footer: title, subtitle, payment method, status (StatusMapper), total and reference. */
    fun showFooter(title: String?, subtitle: String?, paymentMethod: String?, status: Int, total: String?, reference: String?)
    fun setExportAndShareEnabled(enabled: Boolean)
}

/** The transaction details' presenter: shows a transaction, reads the export and share flag. */
interface TransactionDetailsContract {
    fun showTransaction(data: Any?): TransactionDetails?
    fun loadExportAndShareFlag()
}
