/*
 * Turns either a receipt or a payment record into display strings for one transaction, then caches
 * the result. obtain picks a private constructor by the key's type and stores the result in
 * TransactionCache under the paydiant reference id, or returns the cached entry for a String key.
 * Each constructor copies fields across and sends key-value lists through helper methods that
 * overwrite fields as keys appear. Money is rounded by NumberFormatUtils and formatted with
 * currencyCode, so each constructor sets currencyCode before formatting any amount.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.MobileReceivedPaymentProcessedMetaData
import com.bp.mobile.bpme.commonlibrary.api.model.ReceiptAcceptanceLocation
import com.bp.mobile.bpme.commonlibrary.api.model.ReceiptAdditionalData
import com.bp.mobile.bpme.mbasslibrary.model.ExternalEventType
import java.math.RoundingMode
import java.util.Date

class TransactionDetails {
    private var locationName = ""
    private var locationAddress = ""
    var fuelUnitPrice: String = ""
    var pumpNumber: String = ""
    /**
     * Nullable because the FUEL_GRADE_DESCRIPTION value is copied as it is.
     */
    var fuelGrade: String? = ""
    var subTotal: String = ""
    var total: String = ""
    var fuelUnitsPumped: String = ""
    var transactionTime: String = ""
    var transactionDate: String = ""
    var currencyCode: String = ""
    private var paydiantReferenceId: String = ""
    var cardNetworkName: String = ""
    var externalTransactionId: String = ""
    var customerEmail: String = ""
    var maskedCardNumber: String = ""
    private var networkTypeUri: String = ""
    var odometer: String = ""
    var vehicleRegistration: String = ""
    var additionalInfo: String = ""
    var vehicleCode: String = ""
    private var itemCategory: String = ""
    private var itemDescription: String = ""
    private var washCodeExpirationDate: String = ""
    private var carWashAmount: String = ""
    private var receiptText: String = ""
    private var fuelReceiptValue: String = ""
    private var washSiteDescription: String = ""
    private var posTransactionNumber: String = ""
    private var storeCode: String = ""
    var cardTypeKey: String = ""
    private var washCode: String = ""
    private var fleetCardNumber: String = ""
    private var receiptSummary: String = ""
    private var fuelAmount: String = ""
    var receiptType: String = ""
    private var authCode: String = ""
    private var stan: String = ""
    private var itemAmount: String = ""
    private var responseCode: String = ""
    /**
     * Holds the receipt's own item list when it has one. The payment constructor leaves it as an
     * empty list.
     */
    var items: List<CardStatusItem> = arrayListOf()
    private var referenceNumber: String = ""

    /**
     * Built on each read from the two location fields, joined by a comma and a space.
     */
    val locationText: String
        get() = "$locationName, $locationAddress"

    /**
     * A null receipt gives an object with every field at its initial value.
     */
    private constructor(jsonReceipt: ReceiptSource?) {
        if (jsonReceipt != null) {
            jsonReceipt.paydiantReferenceId

            var location: ReceiptAcceptanceLocation? = null
            val acceptancePartner = jsonReceipt.acceptancePartner
            if (acceptancePartner != null) {
                location = acceptancePartner.acceptanceLocation
            }

            val receiptProperties = jsonReceipt.fuelReceiptProperties
            val paymentResultsList = jsonReceipt.paymentResults
            val dateFormat = "yyyy-MM-dd HH:mm:ss"
            // The parsed Date may be null. The formatDate calls at the end turn it into HH:mm and
            // dd/MM/yyyy.
            val dateObj: Date? = DateUtils.parseDate(jsonReceipt.transactionTime, dateFormat)

            // Each non-null payment result overwrites cardNetworkName, cardTypeKey, currencyCode
            // and maskedCardNumber, so with several results the last one wins. Each result's
            // metadata list also goes through the three helpers.
            if (paymentResultsList != null && paymentResultsList.size > 0) {
                for (p in paymentResultsList) {
                    if (p != null) {
                        // The card type key is set only when both the network type and the account
                        // type are present.
                        p.paymentInstrument?.paymentTender?.run {
                            val type = paymentAccountNetworkType
                            val instrumentType = paymentAccountType
                            if (type != null && instrumentType != null) {
                                type.paymentAccountNetworkTypeUri
                                type.paymentAccountNetworkTypeName?.let { networkName ->
                                    cardNetworkName = networkName
                                }
                                setCardTypeKey(
                                    type.paymentAccountNetworkTypeUri,
                                    instrumentType.paymentAccountTypeUri
                                )
                            }
                        }

                        currencyCode = p.currencyCode
                        p.paymentInstrument?.let { instrument ->
                            maskedCardNumber = instrument.maskedCardNumber
                        }

                        extraItemMetaData(p.mobileReceivedPaymentProcessedMetaData)
                        vehicleMetaData(p.mobileReceivedPaymentProcessedMetaData)
                        authorisationMetaData(p.mobileReceivedPaymentProcessedMetaData)
                    }
                }
            }

            val itemsList = jsonReceipt.items
            // items takes the whole list, while itemAmount is overwritten for each item. It ends
            // with the last non-null item's amount, rounded to 2 places.
            if (itemsList != null && itemsList.size > 0) {
                items = itemsList
                for (i in itemsList) {
                    if (i != null) {
                        i.categoryDisplayName
                        i.description
                        itemAmount =
                            CurrencyFormatter.format(
                                NumberFormatUtils.roundToScale(
                                    i.amount.toString(),
                                    2
                                ),
                                currencyCode
                            )
                        i.itemCount
                    }
                }
            }

            // The name, formatted address and store code come only from the acceptance partner's
            // location. Without one, they keep their initial values.
            if (location != null) {
                locationName = location.name
                locationAddress = location.run {
                    AddressFormatter.formatAddress(
                        location.address1, location.city, location.zipCode
                    )
                }
                storeCode = location.storeCode
            }

            // Additional data is read with isreceipt true. fuelUnitsPumped is set after it, so the
            // receipt property replaces any FUEL_UNITS_PUMPED value from that data.
            if (receiptProperties != null) {
                parseAdditionalData(
                    receiptProperties.additionalData,
                    true
                )
                fuelUnitsPumped = NumberFormatUtils.roundToScale(
                    receiptProperties.fuelUnitsPumped.toString(),
                    3
                )
            }

            pumpNumber = jsonReceipt.terminalId

            val totalAmount = jsonReceipt.totalAmount

            // total is set only when an amount is present, while subTotal below is formatted
            // whatever it holds.
            if (totalAmount != null) {
                total = CurrencyFormatter.format(
                    NumberFormatUtils.roundToScale(
                        totalAmount.toString(),
                        2
                    ),
                    currencyCode
                )
            }

            subTotal = CurrencyFormatter.format(
                NumberFormatUtils.roundToScale(
                    jsonReceipt.subTotal.toString(),
                    2
                ),
                currencyCode
            )

            jsonReceipt.receiptText

            // The receipt text builds receiptSummary through authorisationCodeData, after any
            // RECEIPT_TEXT entry parsed above.
            authorisationCodeData(jsonReceipt.receiptText)

            receiptType = jsonReceipt.receiptType
            transactionTime = DateUtils.formatDate(dateObj, "HH:mm")
            transactionDate = DateUtils.formatDate(dateObj, "dd/MM/yyyy")
        }
    }

    /**
     * A null payment gives an object with every field at its initial value.
     */
    private constructor(jsonPayment: PaymentSource?) {
        if (jsonPayment != null) {
            val details = jsonPayment.transactionDetail
            val metadata = jsonPayment.transactionMetaData
            val eventsList = jsonPayment.externalEvents

            if (details != null) {
                // currencyCode comes only from the first pre-auth result. An empty list or a null
                // first entry leaves it unchanged, and every amount below is formatted with it.
                details.processedPreAuthPaymentResults?.let { preAuthPaymentResult ->
                    if (preAuthPaymentResult.size > 0 && preAuthPaymentResult[0] != null) {
                        currencyCode = preAuthPaymentResult[0].currencyCode
                    }
                }

                val ticket = details.ticket
                val fuelTicketDetail = ticket?.fuelTicketDetail
                // pumpNumber and subTotal are set only when both the ticket and its fuel detail
                // are present.
                if (ticket != null && fuelTicketDetail != null) {
                    pumpNumber =
                        fuelTicketDetail.pumpNumber.toString()
                    subTotal = CurrencyFormatter.format(
                        NumberFormatUtils.roundToScale(
                            ticket.subTotal.toString(),
                            2
                        ),
                        currencyCode
                    )
                }

                val amountSummary = details.transactionAmountSummary
                if (amountSummary != null) {
                    val totalAmountPaid = amountSummary.totalAmountPaid
                    if (totalAmountPaid != null) {
                        total =
                            CurrencyFormatter.format(
                                NumberFormatUtils.roundToScale(
                                    totalAmountPaid.toString(),
                                    2
                                ),
                                currencyCode
                            )
                    }
                }

                // Time, date, card type and the three metadata helpers all depend on the current
                // payment result. Without one, none of them is set.
                details.currentPaymentResult?.let { currentResult ->
                    val dateObj = Date(currentResult.paidOrRefundTime)

                    currentResult.paymentInstrument?.let { instrument ->
                        instrument.tenderType?.let { type ->
                            type.networkTypeUri
                            type.networkTypeName?.let { networkName ->
                                cardNetworkName = networkName
                            }
                            setCardTypeKey(
                                type.networkTypeUri,
                                type.accountTypeUri
                            )
                        }
                    }

                    transactionTime =
                        DateUtils.formatDate(dateObj, "HH:mm")
                    transactionDate = DateUtils.formatDate(dateObj, "dd/MM/yyyy")

                    extraItemMetaData(currentResult.mobileReceivedPaymentProcessedMetaData)
                    vehicleMetaData(currentResult.mobileReceivedPaymentProcessedMetaData)
                    authorisationMetaData(currentResult.mobileReceivedPaymentProcessedMetaData)

                    if (currentResult.paydiantReferenceId != null) {
                        currentResult.paydiantReferenceId
                    }
                }
            }

            if (metadata != null) {
                val acceptanceLocation = metadata.acceptanceLocation
                if (acceptanceLocation != null) {
                    // The name is replaced only when non-null, while the address and store code
                    // are always taken from the location.
                    acceptanceLocation.name?.let { name ->
                        locationName = name
                    }
                    locationAddress = acceptanceLocation.run {
                        AddressFormatter.formatAddress(
                            address1, city, zipCode
                        )
                    }
                    storeCode = acceptanceLocation.storeCode
                }
            }

            if (eventsList != null) {
                // Only the first event of each type is used, and both are parsed with isreceipt
                // false. FUEL_RECEIPT_RECEIVED is parsed after FUEL_END, so for a key that both
                // carry, its value is the one kept.
                val fuelEndExternalEvent = eventsList.firstOrNull { it.externalEventType == ExternalEventType.FUEL_END.name }
                val fuelReceivedExternalEvent = eventsList.firstOrNull { it.externalEventType == ExternalEventType.FUEL_RECEIPT_RECEIVED.name }
                fuelEndExternalEvent?.run {
                    if (fuelEndExternalEvent.additionalData != null) {
                        parseAdditionalData(
                            fuelEndExternalEvent.additionalData,
                            false
                        )
                    }
                }
                fuelReceivedExternalEvent?.run {
                    if (fuelReceivedExternalEvent.additionalData != null) {
                        parseAdditionalData(
                            fuelReceivedExternalEvent.additionalData,
                            false
                        )
                    }
                }
            }

            // Fall back to the stored card when no card is cached
            var fuelCard = ViewHolderFactory.getFuelCard()
            if (fuelCard == null) {
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = ServiceLocator()
                }
                val serializer = ServiceLocator.instance!!.messageSerializer
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = ServiceLocator()
                }
                fuelCard = serializer.deserializeFuelCard(ServiceLocator.instance!!.storage.getFuelCardJson())
            }
            // Here maskedCardNumber comes from the stored fuel card, not from the payment
            // instrument.
            maskedCardNumber = CardFormatUtils.maskCardNumber(fuelCard)
        }
    }

    /**
     * Takes the text after the first # in each URI, account type first. With ctln "c#D" and ptln
     * "a#B", the key is "B_D". Each URI needs a #: without one, split returns a single element and
     * [1] throws IndexOutOfBoundsException. Text after a second # is dropped.
     */
    private fun setCardTypeKey(ctln: String?, ptln: String?) {
        if (ctln == null || ptln == null) return
        cardTypeKey = ptln.split("#")[1] + "_" + ctln.split("#")[1]
    }

    /**
     * Keys must match exactly; unknown keys are skipped, and a later entry with the same key
     * overwrites an earlier one. Unit price rounds to 3 places, FUEL_AMOUNT rounds HALF_DOWN and
     * wash amounts HALF_UP. Both wash keys write carWashAmount, so the later one wins. Wash code
     * expiry is rewritten from "EEE MMM dd HH:mm:ss zzz yyyy" to dd/MM/yyyy. A null value passed
     * through toString becomes the text "null".
     */
    private fun parseAdditionalData(
        additionaldata: List<ReceiptAdditionalData>?,
        isreceipt: Boolean
    ) {
        if (additionaldata == null) return

        for (data in additionaldata) {
            when (data.key) {
                "FUEL_RECEIPT_ADDITIONAL_DATA_VALUE_1" ->
                    if (!isreceipt) {
                        data.value
                    }
                "FUEL_UNIT_PRICE" ->
                    data.value?.let { unitPrice ->
                        fuelUnitPrice = CurrencyFormatter.format(
                            NumberFormatUtils.roundToScale(unitPrice, 3),
                            currencyCode
                        )
                    }
                "FUEL_GRADE_DESCRIPTION" -> fuelGrade = data.value
                "FUEL_AMOUNT" -> fuelAmount = CurrencyFormatter.format(
                    NumberFormatUtils.roundWithMode(
                        data.value.toString(),
                        RoundingMode.HALF_DOWN
                    ),
                    currencyCode
                )
                "FUEL_UNITS_PUMPED" -> fuelUnitsPumped =
                    NumberFormatUtils.roundToScale(
                        data.value,
                        3
                    )
                "WASH_SITE_ADDITIONAL_DATA_VALUE_WASH_SITE_ITEM_PRICE", "CAR_WASH_AMOUNT" -> carWashAmount = CurrencyFormatter.format(
                    NumberFormatUtils.roundWithMode(
                        data.value.toString(),
                        RoundingMode.HALF_UP
                    ),
                    currencyCode
                )
                "WASH_CODE_EXPIRATION_DATE" ->
                    washCodeExpirationDate = DateUtils.convertDateFormat(
                        data.value,
                        "EEE MMM dd HH:mm:ss zzz yyyy", "dd/MM/yyyy"
                    )
                "WASH_CODE" ->
                    data.value
                "WASH_SITE_DESCRIPTION" ->
                    data.value
                "RECEIPT_TEXT" -> {
                    data.value
                    // Shares its parsing with the receipt's own text, so whichever runs later
                    // decides receiptSummary.
                    authorisationCodeData(data.value)
                }
                "POS_TRANS_NUMBER" -> {
                    if (isreceipt) {
                        data.value
                    }
                }
            }
        }
    }

    /**
     * Copies vehicle fields by key, and the last entry for a key wins.
     */
    private fun vehicleMetaData(additionaldata: List<MobileReceivedPaymentProcessedMetaData>?) {
        if (additionaldata == null) return

        for (data in additionaldata) {
            when (data.key) {
                "ADDITIONAL_INFO" -> additionalInfo = data.value
                "FLEET_MASK_CARD_NUMBER" ->
                    data.value
                "VEHICLE_CODE" -> vehicleCode = data.value
                "VEHICLE_REGISTRATION" -> vehicleRegistration =
                    data.value
                "ODOMETER" -> odometer = data.value
            }
        }
    }

    /**
     * Sets customerEmail and externalTransactionId by key. For receipts, obtain falls back to the
     * reference id when externalTransactionId is left empty.
     */
    private fun extraItemMetaData(additionaldata: List<MobileReceivedPaymentProcessedMetaData>?) {
        if (additionaldata == null) return

        for (data in additionaldata) {
            when (data.key) {
                "CUSTOMER_PAYER_EMAIL" ->
                    customerEmail = data.value
                "EXTERNAL_TRANSACTION_ID" ->
                    externalTransactionId = data.value
            }
        }
    }

    // Keeps three lines taken from the end of the comma separated receipt text
    private fun authorisationCodeData(additionaldata: String?) {
        // A null value and the literal "[]" are both treated as no data.
        if (additionaldata == null || additionaldata == "[]") return

        val receiptData = additionaldata.split(",").toMutableList()

        val dataSize = receiptData.size


        // With 8 parts p0 to p7, the summary is p2, p3 and p4 on three lines, the 6th to 4th parts
        // from the end. With 5 or fewer parts, receiptSummary is unchanged.
        if (dataSize > 5) {
            receiptSummary = "${receiptData[dataSize - 6]}" + "\n" + "${receiptData[dataSize - 5]}" +"\n"+ "${receiptData[dataSize - 4]}"
        }

    }

    private fun authorisationMetaData(additionaldata: List<MobileReceivedPaymentProcessedMetaData>?) {
        if (additionaldata == null) return

        for (data in additionaldata) {
            when (data.key) {
                "REF_NUM" ->
                    data.value
                "STAN" ->
                    data.value
                "RESP_CODE" ->
                    data.value
                "AUTH_CODE" ->
                    data.value
            }
        }
    }

    companion object {
        // Returns the cached details for a key, or builds them from a receipt or a payment and caches them
        fun obtain(key: Any?): TransactionDetails? {
            // Stays null when the key is not a String, a ReceiptSource or a PaymentSource, and
            // obtain then returns null.
            var transactionDetails: TransactionDetails? = null
            var receiptKey: String? = null
            // A String key only reads the cache, and the value found, or null, is written back
            // under the same key below.
            if (key is String) {
                receiptKey = key
                if (TransactionCache.instance == null) {
                    TransactionCache.instance = TransactionCache()
                }
                transactionDetails = TransactionCache.instance!!.map[receiptKey]
            } else if (key is ReceiptSource) {
                // Receipts are cached under paydiantReferenceId, which also fills
                // externalTransactionId when the receipt gave none.
                receiptKey = key.paydiantReferenceId
                transactionDetails = (TransactionDetails(key))
                if (transactionDetails.externalTransactionId.isEmpty()) {
                    transactionDetails.externalTransactionId = receiptKey
                }
            } else if (key is PaymentSource) {
                // Payments are cached under their paydiantReferenceId, and a rebuilt entry
                // replaces the earlier one.
                receiptKey = key.paydiantReferenceId
                transactionDetails = (TransactionDetails(key))
            }
            if (TransactionCache.instance == null) {
                TransactionCache.instance = TransactionCache()
            }
            TransactionCache.instance!!.map[receiptKey] = transactionDetails
            return transactionDetails
        }
    }
}
