package app

/**
 * The pay-for-fuel purchase under way, as the steps hand it on: the site, its pumps and the pump chosen,
 * the amount (as the payment details read it: "Full tank" or whole dollars), the payment method and how it pays, the
 * site's payment session states, and what the payment step gathered (signed payload, the fuel transaction's id).
 * [clear] starts a new purchase.
 */
object PayForFuelSession {
    private var siteId: String? = null
    private var siteName: String = ""
    private var pumps: List<String> = emptyList()
    private var pumpNumber: String = ""
    private var currency: String? = null
    private var acceptance: String? = null
    private var pending: Any? = null
    private var internalUse: Any? = null
    private var newPayment: String? = null
    private var fuelAmount: String = ""
    private var paymentOption: String = ""
    private var paymentAccountUri: String? = null
    private var paymentAccountType: String = ""
    private var mobileStatus: String? = null
    private var paymentAuthStatus: String? = null
    private val paymentData = LinkedHashMap<String, String>()
    private var transactionId: String = ""

    @JvmStatic fun getSiteId(): String? = siteId
    @JvmStatic fun setSiteId(value: String?) { siteId = value }
    @JvmStatic fun getSiteName() = siteName
    @JvmStatic fun setSiteName(value: String) { siteName = value }

    /** The pumps offered, the first entry being the picker's "choose a pump" entry. */
    @JvmStatic fun setPumps(pumpNumbers: List<String>) { pumps = ArrayList(pumpNumbers) }
    @JvmStatic fun getPumps(): List<String> = pumps
    @JvmStatic fun getPumpNumber() = pumpNumber
    @JvmStatic fun setPumpNumber(value: String) { pumpNumber = value }
    @JvmStatic fun setSelectedPump(value: String?) { pumpNumber = value ?: "" }

    @JvmStatic fun setCurrencyCode(code: String?) { currency = code }
    @JvmStatic fun getCurrencyCode(): String? = currency

    /** The currency's symbol for the amount texts ("$" for AUD). */
    @JvmStatic fun getCurrencyText(): String =
        currency?.let { runCatching { java.util.Currency.getInstance(it).getSymbol(java.util.Locale("en", "AU")) }.getOrNull() } ?: "$"

    @JvmStatic fun setAcceptanceUri(uri: String?) { acceptance = uri }
    @JvmStatic fun getAcceptanceUri(): String? = acceptance
    @JvmStatic fun setPendingAction(action: Any?) { pending = action }
    @JvmStatic fun getPendingAction(): Any? = pending
    @JvmStatic fun setInternalUseOnly(value: Any?) { internalUse = value }

    /** The site's "new payment" feature as its details named it (null: the app's default). */
    @JvmStatic fun getNewPaymentFeature(): String? = newPayment

    /** "Full tank", or the whole dollars to authorise. */
    @JvmStatic fun getFuelAmount() = fuelAmount
    @JvmStatic fun setFuelAmount(value: String) { fuelAmount = value }

    @JvmStatic fun getPaymentOption() = paymentOption
    @JvmStatic fun setPaymentOption(value: String) { paymentOption = value }
    @JvmStatic fun getPaymentAccountUri() = paymentAccountUri
    @JvmStatic fun setPaymentAccountUri(value: String?) { paymentAccountUri = value }
    /** The paying account's type URI (e.g. /payment-account-types/CREDIT_CARD). */
    @JvmStatic fun getPaymentAccountType() = paymentAccountType
    @JvmStatic fun setPaymentAccountType(value: String) { paymentAccountType = value }

    @JvmStatic fun getMobileSessionStatus(): String? = mobileStatus
    @JvmStatic fun setMobileSessionStatus(status: String?) { mobileStatus = status }
    @JvmStatic fun getPaymentAuthSessionStatus(): String? = paymentAuthStatus
    @JvmStatic fun setPaymentAuthSessionStatus(status: String?) { paymentAuthStatus = status }

    @JvmStatic fun getPaymentData(): MutableMap<String, String> = paymentData
    /** The server's id of the fuel transaction that paying created (its paydiantReferenceId). */
    @JvmStatic fun getTransactionId() = transactionId
    @JvmStatic fun setTransactionId(value: String) { transactionId = value }

    @JvmStatic
    fun clear() {
        siteId = null
        siteName = ""
        pumps = emptyList()
        pumpNumber = ""
        currency = null
        acceptance = null
        pending = null
        internalUse = null
        fuelAmount = ""
        paymentOption = ""
        paymentAccountUri = null
        paymentAccountType = ""
        mobileStatus = null
        paymentAuthStatus = null
        paymentData.clear()
        transactionId = ""
    }
}
