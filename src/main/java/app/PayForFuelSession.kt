package app

/**
 * The pay-for-fuel purchase under way, as the steps hand it on: the site, the pump, the amount ("Full tank" or
 * whole dollars), the payment method and how it pays, and what the payment step gathered (signed payload, 3-D Secure
 * results, the fuel transaction). [clear] starts a new purchase.
 */
object PayForFuelSession {
    private var siteName: String = ""
    private var siteId: String = ""
    private var pumpNumber: String = ""
    private var fuelAmount: String = ""
    private var paymentOption: String = ""
    private var paymentAccountUri: String? = null
    private val paymentData = LinkedHashMap<String, String>()

    @JvmStatic fun getSiteName() = siteName
    @JvmStatic fun setSiteName(value: String) { siteName = value }
    @JvmStatic fun getSiteId() = siteId
    @JvmStatic fun setSiteId(value: String) { siteId = value }
    @JvmStatic fun getPumpNumber() = pumpNumber
    @JvmStatic fun setPumpNumber(value: String) { pumpNumber = value }
    @JvmStatic fun getFuelAmount() = fuelAmount
    @JvmStatic fun setFuelAmount(value: String) { fuelAmount = value }
    @JvmStatic fun getPaymentOption() = paymentOption
    @JvmStatic fun setPaymentOption(value: String) { paymentOption = value }
    @JvmStatic fun getPaymentAccountUri() = paymentAccountUri
    @JvmStatic fun setPaymentAccountUri(value: String?) { paymentAccountUri = value }
    @JvmStatic fun getPaymentData(): MutableMap<String, String> = paymentData

    @JvmStatic
    fun clear() {
        siteName = ""
        siteId = ""
        pumpNumber = ""
        fuelAmount = ""
        paymentOption = ""
        paymentAccountUri = null
        paymentData.clear()
    }
}
