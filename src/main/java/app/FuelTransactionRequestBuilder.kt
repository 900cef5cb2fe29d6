/*
 * Builds MobileFuelTransactionRequest objects for several ways of paying for fuel, and passes them
 * to PaymentApiCalls for submission. Each builder first reads pump, location and amount from
 * FuelSession through buildFuelAccessDetail. It then takes the tender type from the selected
 * payment and fills a list of named ExtendedPaymentTenderData entries with device, 3-D Secure,
 * loyalty, card or iDeal data, depending on the path. buildTransactionRequest and
 * buildTransactionRequestWithCorrelationId can also append a second instrument for a selected
 * loyalty account. Shared state lives in FuelSession, the lazily created ServiceLocator and
 * DeviceDataServices singletons, and the app preferences.
 */
package app

import android.content.Context
import com.bp.mobile.bpme.mbasslibrary.cardinal.ExtendedData
import com.bp.mobile.bpme.mbasslibrary.cardinal.Payment
import com.bp.mobile.bpme.mbasslibrary.cardinal.decodeJwt
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.transactions.ExtendedPaymentTenderData
import com.bp.mobile.bpme.mbasslibrary.model.transactions.FuelAccessDetail
import com.bp.mobile.bpme.mbasslibrary.model.transactions.MobileFuelTransactionRequest
import com.bp.mobile.bpme.mbasslibrary.model.transactions.SelectedPaymentInstruments
import com.bp.mobile.bpme.mbasslibrary.model.transactions.TenderType
import com.google.gson.Gson
import io.reactivex.Single
import java.math.RoundingMode
import kotlin.text.Regex

/**
 * Subclasses can change only the open members: the amount, the loyalty instrument, the device data
 * and the loyalty entries. The request builders themselves are final, so overrides reach every
 * path through those hooks.
 */
open class FuelTransactionRequestBuilder(val context: Context) : PaymentRequestSource {
    companion object

    // Creates the shared service locator on first use.
    private fun serviceLocator(): ServiceLocator {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        return ServiceLocator.instance!!
    }

    open fun getFixedAmount(): Double {
        val amount = FuelSession.getAmount()
        val isFullTank = amount.contains("Full tank", ignoreCase = false)

        return if (isFullTank) {
            // A full tank paid with an account of the Fuel account type uses the fixed FuelAmounts
            // value. Every other payment type uses the amount from settings, which must itself
            // parse as a number.
            if (!PaymentSelections.hasAccountType(getSelectedPayment(), "paydiant:payment-account-management.accounttype#Fuel")) {
                serviceLocator().settings.getFullTankAmount().toDouble()
            } else
                FuelAmounts.fuelAccountFullTankAmount
        } else
            amount.toDouble()
    }

    /**
     * Returns null when the session has no selected account or has an EmptyAccount. In that case
     * no second instrument is added, and hasLoyaltyPaymentInstruments reports false.
     */
    protected open fun getLoyaltyPaymentInstruments(): SelectedPaymentInstruments? {
        val selectedAccount = FuelSession.getSelectedAccount()
        if (selectedAccount != null && selectedAccount !is EmptyAccount) {
            return buildLoyaltyPaymentInstruments()
        }
        return null
    }

    /**
     * The instrument is keyed by the payment store's fallback account URI. Its tender type comes
     * from the stored instrument with that same URI.
     */
    protected fun buildLoyaltyPaymentInstruments(): SelectedPaymentInstruments {
        val fallbackAccountUri = serviceLocator().paymentStore.getFallbackAccountUri(context)

        val extendedPaymentTenderData = mutableListOf<ExtendedPaymentTenderData>()
        // These are the same loyalty entries that the main instrument also gets in
        // buildTransactionRequest and buildTransactionRequestWithCorrelationId. They appear on
        // both instruments.
        addLoyaltyData(extendedPaymentTenderData)

        val paymentAccounts = serviceLocator().paymentStore.getPaymentInstruments().orEmpty()
        // If no stored instrument matches, both tender-type URIs stay null. A null instrument list
        // is treated as empty.
        val paymentAccountDetail = paymentAccounts.firstOrNull { it.accountUri == fallbackAccountUri }

        val tenderType = TenderType(
            PaymentAccountTypeUri = paymentAccountDetail?.paymentAccountTypeUri,
            PaymentNetworkTypeUri = paymentAccountDetail?.paymentNetworkTypeUri)

        return SelectedPaymentInstruments(
            PaymentAccountUri = fallbackAccountUri,
            TenderType = tenderType,
            AdditionalData = arrayListOf(),
            ExtendedPaymentTenderData = extendedPaymentTenderData
        )
    }

    /**
     * The token is passed to DeviceDataProvider, and its result is always filed under the name
     * DEVICE_DATA.
     */
    protected open fun buildDeviceData(paymentTenderId: String): ExtendedPaymentTenderData {
        val sdkData = DeviceDataProvider.getDeviceData(paymentTenderId)
        return ExtendedPaymentTenderData("DEVICE_DATA", sdkData)
    }

    protected open fun addLoyaltyData(extendedPaymentTenderData: MutableList<ExtendedPaymentTenderData>) {
        val selectedAccount = FuelSession.getSelectedAccount()
        if (selectedAccount != null && selectedAccount !is EmptyAccount) {
            // Only the two loyalty account types carry an amount. Any other account type counts as
            // 0, which adds no entries.
            val selectedPaymentAccountFuelLoyaltyAmount = when (selectedAccount) {
                is LoyaltyCardAccount -> selectedAccount.loyaltyAmount
                is LoyaltyAppAccount -> selectedAccount.loyaltyAmount
                else -> 0.toDouble()
            }

            // A zero amount adds nothing. A non-zero amount, such as 12.345, adds
            // LOYALTY_TYPE=POINTS and then the maximum amount rounded half-down by
            // AmountFormatter.
            if (selectedPaymentAccountFuelLoyaltyAmount != 0.toDouble()) {
                addTenderData(extendedPaymentTenderData, "LOYALTY_TYPE", "POINTS")
                addTenderData(extendedPaymentTenderData, "LOYALTY_MAX_AMOUNT",
                    AmountFormatter.format(selectedPaymentAccountFuelLoyaltyAmount.toString(), RoundingMode.HALF_DOWN))
            }
        }
    }

    /**
     * A null or empty value is dropped instead of being sent as an empty field. Optional 3-D
     * Secure and loyalty values therefore only appear when they are present.
     */
    protected fun addTenderData(extendedPaymentTenderData: MutableList<ExtendedPaymentTenderData>, dataName: String, dataValue: String?) {
        if (!dataValue.isNullOrEmpty()) {
            val entry = ExtendedPaymentTenderData(dataName, dataValue)
            extendedPaymentTenderData.add(entry)
        }
    }

    /**
     * Builds a transaction object based on the given payment source
     */
    final override fun buildTransactionRequest(source: String, deviceDataPaymentTenderData: String?): MobileFuelTransactionRequest {
        // The pump detail is built first, so getFixedAmount runs for every request, including one
        // without a valid amount.
        val pump = buildFuelAccessDetail()

        // 3-D Secure data is gathered only when the setting is on. A server JWT takes priority
        // over the raw 3-D Secure map. If the JWT is present but decodes to null, payment is null
        // and the map is not tried.
        val payment: Payment? = if (serviceLocator().settings.isThreeDsEnabled()) {
            val serverJwt = FuelSession.getServerJwt()
            val threeDsData = FuelSession.getThreeDsData()
            if (!serverJwt.isNullOrEmpty()) {
                val payload = decodeJwt(serverJwt)
                if (payload != null) {
                    val jwtPayment = payload.payment
                    if (jwtPayment.extendedData.enrolled.isNullOrEmpty()) {
                        // A missing enrolled value in the JWT falls back to the ENROLLED entry of
                        // the 3-D Secure result, or to an empty string.
                        jwtPayment.extendedData.enrolled = FuelSession.getThreeDsResult()?.get("ENROLLED") ?: ""
                    }
                    // This is always overwritten from the 3-D Secure result. It becomes null when
                    // no result is stored, and addTenderData then drops it.
                    jwtPayment.processorTransactionId = FuelSession.getThreeDsResult()?.get("THREE_DS_SERVER_TRANSACTION_ID")
                    // This copies the value from the PAResStatus field into paresStatus, which is
                    // the field read below when the PARES_STATUS entry is added.
                    jwtPayment.extendedData.paresStatus = jwtPayment.extendedData.PAResStatus
                    jwtPayment
                } else {
                    null
                }
            } else if (!threeDsData.isNullOrEmpty()) {
                // Each key missing from the map becomes an empty string, so the matching entry is
                // later skipped by addTenderData.
                val threeDsVersion = threeDsData["THREE_DS_VERSION"] ?: ""
                val xid = threeDsData["XID"] ?: ""
                val eciFlag = threeDsData["ECI_FLAG"] ?: ""
                val cavv = threeDsData["CAVV"] ?: ""
                val serverTransactionId = threeDsData["THREE_DS_SERVER_TRANSACTION_ID"] ?: ""
                val extendedData = ExtendedData(threeDsVersion, cavv, eciFlag, xid, "", "Y", "Y")
                val threeDsPayment = Payment("", serverTransactionId, extendedData)
                // With a stored 3-D Secure result, these three values replace the ones set in the
                // constructor. Keys absent from the result become empty strings.
                FuelSession.getThreeDsResult()?.let { threeDsResult ->
                    threeDsPayment.extendedData?.enrolled = threeDsResult["ENROLLED"] ?: ""
                    threeDsPayment.extendedData?.paresStatus = threeDsResult["PARES_STATUS"] ?: ""
                    threeDsPayment.extendedData?.statusReason = threeDsResult["STATUS_REASON"] ?: ""
                }
                threeDsPayment
            } else {
                null
            }
        } else {
            null
        }

        val accountUri = getSelectedPayment().paymentAccountData

        // Entry order is fixed: the DEVICE_DATA entry comes first, then the 3-D Secure fields in
        // the order below, then the loyalty entries.
        val extendedPaymentTenderData = mutableListOf<ExtendedPaymentTenderData>()
        deviceDataPaymentTenderData?.let {
            extendedPaymentTenderData.add(buildDeviceData(it))
        }

        if (serviceLocator().settings.isThreeDsEnabled() && payment != null) {
            addTenderData(extendedPaymentTenderData, "THREE_DS_VERSION", payment.extendedData.threeDsVersion)
            addTenderData(extendedPaymentTenderData, "ECI_FLAG", payment.extendedData.eciFlag)
            addTenderData(extendedPaymentTenderData, "THREE_DS_SERVER_TRANSACTION_ID", payment.processorTransactionId)
            addTenderData(extendedPaymentTenderData, "XID", payment.extendedData.xid)
            addTenderData(extendedPaymentTenderData, "CAVV", payment.extendedData.cavv)
            addTenderData(extendedPaymentTenderData, "UCAFINDICATOR", payment.extendedData.ucafIndicator)
            addTenderData(extendedPaymentTenderData, "STATUS_REASON", payment.extendedData.statusReason)
            addTenderData(extendedPaymentTenderData, "ENROLLED", payment.extendedData.enrolled)
            addTenderData(extendedPaymentTenderData, "PARES_STATUS", payment.extendedData.paresStatus)
        }

        addLoyaltyData(extendedPaymentTenderData)
        val tenderType = TenderType(PaymentAccountTypeUri = accountUri.paymentAccountTypeUri, PaymentNetworkTypeUri = accountUri.paymentNetworkTypeUri)
        // The main instrument is keyed by the source URI passed in. The account type and network
        // type come from the selected payment, not from that URI.
        val selectedPaymentInstruments = SelectedPaymentInstruments(PaymentAccountUri = source, TenderType = tenderType, AdditionalData = arrayListOf(), ExtendedPaymentTenderData = extendedPaymentTenderData)

        val selectedPaymentInstrumentsArray: ArrayList<SelectedPaymentInstruments> = arrayListOf(selectedPaymentInstruments)

        // When a loyalty account is selected, the request carries two instruments: this main one
        // first and the loyalty one second.
        getLoyaltyPaymentInstruments()?.let {
            selectedPaymentInstrumentsArray.add(it)
        }

        return MobileFuelTransactionRequest(
            SelectedPaymentInstruments = selectedPaymentInstrumentsArray,
            Action = "SUBMIT_TENDER_FOR_FUEL_WITH_FUEL_TICKET",
            FuelAccessDetail = pump
        )
    }

    /**
     * Builds a transaction request for the given iDeal payment instrument URI.
     *
     * @param paymentInstrumentsUri The payment account uri that is used for the payment.
     * @return The transaction request.
     */
    final override fun buildIdealTransactionRequest(paymentInstrumentsUri: String): MobileFuelTransactionRequest {
        val pump = buildFuelAccessDetail()
        val selectedPaymentInstruments: SelectedPaymentInstruments

        // On the iDeal2 network the session's iDeal data is not sent. Fixed iDeal_2 tender-type
        // URIs are used instead of the ones from the selected payment.
        val shouldUseIdeal2Network = serviceLocator().paymentStore.isIdeal2Network()

        val extendedPaymentTenderData = if (!shouldUseIdeal2Network) {
            // Each map entry becomes one tender-data entry with the same key and value. This path
            // adds no device, 3-D Secure or loyalty data.
            FuelSession.getIdealData().entries.map {
                ExtendedPaymentTenderData(it.key, it.value)
            }.toMutableList()
        } else {
            mutableListOf()
        }

        val accountUri = getSelectedPayment().paymentAccountData
        val tenderType = if (shouldUseIdeal2Network) {
            TenderType(PaymentAccountTypeUri = "paydiant:payment-account-management.accounttype#iDeal_2",
                PaymentNetworkTypeUri = "paydiant:payment-account-management.networktype#iDeal2")
        } else {
            TenderType(PaymentAccountTypeUri = accountUri.paymentAccountTypeUri, PaymentNetworkTypeUri = accountUri.paymentNetworkTypeUri)
        }

        selectedPaymentInstruments = SelectedPaymentInstruments(PaymentAccountUri = paymentInstrumentsUri, TenderType = tenderType, AdditionalData = arrayListOf(), ExtendedPaymentTenderData = extendedPaymentTenderData)

        val selectedPaymentInstrumentsArray: ArrayList<SelectedPaymentInstruments> = arrayListOf(selectedPaymentInstruments)

        return MobileFuelTransactionRequest(
            SelectedPaymentInstruments = selectedPaymentInstrumentsArray,
            Action = "SUBMIT_TENDER_FOR_FUEL_WITH_FUEL_TICKET",
            FuelAccessDetail = pump
        )
    }

    /**
     * A payment selected in the current session wins. Otherwise the payment store's persisted
     * selection is used.
     */
    final override fun getSelectedPayment(): DismissAction =
            FuelSession.getSelectedPayment() ?: serviceLocator().paymentStore.getSelectedPayment(context)

    final override fun buildPaymentReference(paymentReferenceCode: String?): String {
        var paymentReferenceStringToRequest = ""
        if (!paymentReferenceCode.isNullOrEmpty()) {
            // Accepts only digits, dashes and commas, for example "3,5-7" or "4,,9". Any other
            // input, and null or empty input, returns "".
            val pumpPattern = Regex("^([0-9]+(\\-[0-9]+)*,*)+$")
            if (pumpPattern.matches(paymentReferenceCode) && !Regex("[a-zA-Z]+").matches(paymentReferenceCode)) {
                // Dashes are split like commas, so "5-7" yields pumps 5 and 7, not 6. Empty pieces
                // from ",," and numbers too large for Int are dropped by toIntOrNull.
                val pumpArray = paymentReferenceCode.split(",", "-").toTypedArray()
                val pumpIntArray = pumpArray.mapNotNull {
                    it.toIntOrNull()
                }

                // This reads the resources through the service locator's context reference, not
                // through this.context. That reference must hold a live context, or !! throws.
                val pumpPayAtForecourtItemsArray = serviceLocator().contextReference?.get()!!.resources.getStringArray(R.array.PumpTypeMap)
                val pumpPayAtForecourtItemsMap = HashMap<Int, String>(pumpPayAtForecourtItemsArray.size)
                pumpPayAtForecourtItemsArray.forEach {
                    // Each resource entry must look like "id,label", split at the first comma
                    // only, so a label may itself contain commas. A non-numeric id, or an entry
                    // with no comma, throws. A repeated id keeps the last label.
                    val pumpItemArray = it.split(",", limit = 2).toTypedArray()
                    val pumpId = pumpItemArray[0].toInt()
                    pumpPayAtForecourtItemsMap[pumpId] = pumpItemArray[1]
                }
                // LinkedHashSet keeps labels in the order their pumps first appear and removes
                // repeats. For example, pumps 3, 5, 7 with labels A, B, A give A and B.
                val uniqueCodes = LinkedHashSet<String>()

                val stringToSend = StringBuilder()
                pumpIntArray.indices.forEach { i ->
                    if (pumpPayAtForecourtItemsMap.containsKey(pumpIntArray[i])) {
                        uniqueCodes.add(pumpPayAtForecourtItemsMap[pumpIntArray[i]].orEmpty())
                    }
                }
                uniqueCodes.forEach {
                    stringToSend.append(it).append(", ")
                }

                // This strips the trailing ", " left by the loop, so "A, B, " becomes "A, B". With
                // no matched pumps the builder is empty: lastIndexOf returns -1 against length-2 =
                // -2, and "" is returned.
                paymentReferenceStringToRequest = if (stringToSend.lastIndexOf(", ") == stringToSend.length - 2) {
                    stringToSend.substring(0, stringToSend.length - 2)
                } else {
                    stringToSend.toString()
                }
            }
        }
        return paymentReferenceStringToRequest
    }

    final override fun submitTransaction(transaction: MobileFuelTransactionRequest): Single<Result> {
        // The request is sent unchanged. The resulting Single comes straight from PaymentApiCalls.
        return PaymentApiCalls.submitFuelTransaction(transaction)
    }

    final override fun buildTransactionRequestWithCardData(transactionId: String): MobileFuelTransactionRequest {
        val pump = buildFuelAccessDetail()

        val cardsMap = FuelSession.getCardData()
        // The session's card data map is sent entry for entry. This path adds no device, 3-D
        // Secure or loyalty entries and no loyalty instrument.
        val processedArray: MutableList<ExtendedPaymentTenderData> = cardsMap.entries.map {
            ExtendedPaymentTenderData(it.key, it.value)
        }.toMutableList()

        val accountUri = getSelectedPayment().paymentAccountData
        val tenderType = TenderType(PaymentAccountTypeUri = accountUri.paymentAccountTypeUri, PaymentNetworkTypeUri = accountUri.paymentNetworkTypeUri)
        // The transaction id is used as the instrument's account URI. The tender type still comes
        // from the selected payment.
        val selectedPaymentInstruments = SelectedPaymentInstruments(PaymentAccountUri = transactionId, TenderType = tenderType, AdditionalData = arrayListOf(), ExtendedPaymentTenderData = processedArray)

        val selectedPaymentInstrumentsArray: ArrayList<SelectedPaymentInstruments> = arrayListOf(selectedPaymentInstruments)

        return MobileFuelTransactionRequest(
            SelectedPaymentInstruments = selectedPaymentInstrumentsArray,
            Action = "SUBMIT_TENDER_FOR_FUEL_WITH_FUEL_TICKET",
            FuelAccessDetail = pump
        )
    }

    /**
     * Builds a transaction request using payment details from a given payment instrument URI and additional payment instrument metadata.
     *
     * @param paymentInstrumentsUri The payment instrument uri that is used for the payment.
     * @param deviceDataPaymentTenderData Additional data relating to the payment instrument.
     * @return The transaction request.
     */
    final override fun buildTransactionRequestWithCorrelationId(paymentInstrumentsUri: String, deviceDataPaymentTenderData: String?): MobileFuelTransactionRequest {
        val pump = buildFuelAccessDetail()

        val extendedPaymentTenderData = mutableListOf<ExtendedPaymentTenderData>()
        deviceDataPaymentTenderData?.let {
            // When DeviceDataProvider returns a correlation id, it is sent as a JSON object with
            // the single key correlation_id under DEVICE_DATA. This entry is added before the one
            // from buildDeviceData, so the list can contain two entries with the same name.
            DeviceDataProvider.getCorrelationId(it)?.let { sdkData ->
                val correlationData = HashMap<String, String>()
                correlationData["correlation_id"] = sdkData
                val correlationJson = Gson().toJson(correlationData, correlationData.javaClass)
                extendedPaymentTenderData.add(ExtendedPaymentTenderData("DEVICE_DATA", correlationJson ?: ""))
            }
            // The regular device-data entry is added inside SafeExecutor.execute, after the
            // correlation entry.
            SafeExecutor.execute {
                extendedPaymentTenderData.add(buildDeviceData(it))
            }
        }
        addLoyaltyData(extendedPaymentTenderData)

        val accountUri = getSelectedPayment().paymentAccountData
        val tenderType = TenderType(PaymentAccountTypeUri = accountUri.paymentAccountTypeUri, PaymentNetworkTypeUri = accountUri.paymentNetworkTypeUri)
        val selectedPaymentInstruments = SelectedPaymentInstruments(PaymentAccountUri = paymentInstrumentsUri, TenderType = tenderType, AdditionalData = arrayListOf(), ExtendedPaymentTenderData = extendedPaymentTenderData)

        val selectedPaymentInstrumentsArray: ArrayList<SelectedPaymentInstruments> = arrayListOf(selectedPaymentInstruments)

        getLoyaltyPaymentInstruments()?.let {
            selectedPaymentInstrumentsArray.add(it)
        }

        return MobileFuelTransactionRequest(
            SelectedPaymentInstruments = selectedPaymentInstrumentsArray,
            Action = "SUBMIT_TENDER_FOR_FUEL_WITH_FUEL_TICKET",
            FuelAccessDetail = pump
        )
    }

    /**
     * This builds a full loyalty instrument, including payment-store lookups, only to check
     * whether it is non-null.
     */
    final override fun hasLoyaltyPaymentInstruments(): Boolean = getLoyaltyPaymentInstruments() != null

    /**
     * Only the value 501 counts. Every other type returns false.
     */
    final override fun isPayAtForecourtCard(selectedPaymentType: Int): Boolean = selectedPaymentType == 501

    /**
     * Pump number, location id and location URI come straight from FuelSession. The amount goes
     * through getFixedAmount, so subclasses can override it.
     */
    private fun buildFuelAccessDetail(): FuelAccessDetail {
        val pump = FuelAccessDetail()
        pump.pumpNumber = FuelSession.getPumpNumber()
        pump.acceptanceLocationExternalId = FuelSession.getAcceptanceLocationExternalId()
        pump.acceptanceLocationUri = FuelSession.getAcceptanceLocationUri()
        pump.fixedAmount = getFixedAmount()
        return pump
    }

    final override fun clearIdealPaymentReference() {
        // Both preference keys are removed together, so a stored iDeal reference and the flag
        // marking it as used are cleared as a pair.
        PreferenceStore.remove(context, "ideal_payment_reference")
        PreferenceStore.remove(context, "is_ideal_payment_reference_used")
    }

    final override fun collectDeviceData(deviceDataKey: String) {
        // The DeviceDataServices singleton is created on first use. Each registered service then
        // receives the key together with this builder's context.
        if (DeviceDataServices.instance == null) {
            DeviceDataServices.instance = DeviceDataServices()
        }

        for (service in DeviceDataServices.instance!!.services) {
            service.onDeviceDataKey(context, deviceDataKey)
        }
    }

    final override fun updateDeviceData(deviceDataKey: String, data: String, fieldName: String) {
        if (DeviceDataServices.instance == null) {
            DeviceDataServices.instance = DeviceDataServices()
        }

        for (service in DeviceDataServices.instance!!.services) {
            // Each service receives the same key, data and field name, in the order of its
            // services list.
            service.onDeviceData(context, deviceDataKey, data, fieldName)
        }
    }
}
