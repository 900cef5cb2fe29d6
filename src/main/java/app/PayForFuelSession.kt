package app

/**
 * The pay-for-fuel visit under way (J27, J28): the site being paid at, its pumps and the pump chosen, the amount, and
 * the site's payment session states. Process-wide, kept until the next site check overwrites it.
 */
object PayForFuelSession {
    private var site: String? = null
    private var pumps: List<String> = emptyList()
    private var pump: String? = null
    private var currency: String? = null
    private var acceptance: String? = null
    private var pending: Any? = null
    private var internalUse: Any? = null
    private var mobileStatus: String? = null
    private var paymentAuthStatus: String? = null
    private var newPayment: String? = null
    private var amount: Double? = null

    @JvmStatic fun getSiteId(): String? = site
    @JvmStatic fun setSiteId(siteId: String?) { site = siteId }

    /** The pumps offered, the first entry being the picker's "choose a pump" entry. */
    @JvmStatic fun read(pumpNumbers: List<String>) { pumps = ArrayList(pumpNumbers) }
    @JvmStatic fun getPumps(): List<String> = pumps

    @JvmStatic fun setSelectedPump(pumpNumber: String?) { pump = pumpNumber }
    @JvmStatic fun getPumpNumber(): String? = pump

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

    @JvmStatic fun getMobileSessionStatus(): String? = mobileStatus
    @JvmStatic fun setMobileSessionStatus(status: String?) { mobileStatus = status }
    @JvmStatic fun getPaymentAuthSessionStatus(): String? = paymentAuthStatus
    @JvmStatic fun setPaymentAuthSessionStatus(status: String?) { paymentAuthStatus = status }

    /** The site's "new payment" feature as its details named it (null: the app's default). */
    @JvmStatic fun getNewPaymentFeature(): String? = newPayment

    /** The amount to authorise; null is a full tank. */
    @JvmStatic fun getFuelAmount(): Double? = amount
    @JvmStatic fun setFuelAmount(value: Double?) { amount = value }
}

/** The session under the name the site-details presenter gives it. */
typealias ViewHolderFactory = PayForFuelSession
