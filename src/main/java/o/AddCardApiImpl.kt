/*
 * Builds add-card requests, sends them, classifies card numbers and server errors, and refreshes
 * cached cards afterwards. buildRequest assembles the account entries from the callback and nonce,
 * and sets the network type through cardType. refreshCards also uses cardType when it stores the
 * card type. refreshCards and onCardAdded write shared state: the SensitiveDataKey and
 * SessionManager singletons, which are created on demand, and a boolean preference.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.mbasslibrary.model.AddCreditCardRequest
import com.bp.mobile.bpme.mbasslibrary.model.AdditionalData
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import io.reactivex.Single
import java.net.HttpURLConnection

open class AddCardApiImpl constructor(val context: Context) : AddCardApi {

    companion object {
        private const val DEVICE_DATA = "DEVICE_DATA"
        private const val DUPLICATE_CARD_ERROR_CODE = "797"
        private const val KEY_FNBO_CARD_ADDED = "fnbo_card_added"
    }

    override fun addCreditCard(request: AddCreditCardRequest): Single<Result> {
        return PaymentApiCalls.addCreditCard(request)
    }

    /**
     * Nickname and ZIP entries are added only when keys holds the matching KEY value, and their
     * keys are the resource entry names of those ids. The nonce entry is always added, and device
     * data is added only for a non-null advertisingId.
     */
    override fun buildRequest(callback: DeleteAccountCallback, keys: Set<String>,
                              advertisingId: String?, nonce: String): AddCreditCardRequest {
        val request = AddCreditCardRequest()
        val accounts = mutableListOf<AdditionalData>()
        if (keys.contains(KEY.NICKNAME.value)) {
            accounts.add(AdditionalData().apply {
                key = context.resources.getResourceEntryName(R.id.NICK_NAME)
                // An empty nickname falls back to "Card " followed by mask's result for the card
                // number with 4.
                value = callback.nickname.ifEmpty { "Card ${mask(callback.cardNumber, 4)}" }
            })
        }
        if (keys.contains(KEY.ZIPCODE.value)) {
            accounts.add(AdditionalData().apply {
                key = context.resources.getResourceEntryName(R.id.ZIP_CODE)
                value = callback.postalCode
            })
        }

        accounts.add(AdditionalData(key = KEY.PAYMENTMETHODNONCE.value, value = nonce))
        if (null != advertisingId) {
            accounts.add(encodeDeviceData(advertisingId))
        }
        request.account = accounts

        // An unrecognised number leaves the network type as an empty string.
        request.networkType = cardType(callback.cardNumber)
        return request
    }

    open fun encodeDeviceData(advertisingId: String): AdditionalData {
        return AdditionalData(DEVICE_DATA, DeviceDataEncoder.encode(advertisingId))
    }

    /**
     * Formatting is stripped first, and numbers of 3 or fewer digits return an empty string. Rules
     * run Visa, secondary Visa, Amex, then Mastercard, so a number matched by a Visa rule and a
     * later rule is reported as Visa.
     */
    override fun cardType(cardNumber: String): String {
        val number = CardFieldFormatter.stripFormatting(cardNumber)
        if (number.isNotEmpty() && number.length > 3) {
            // Try each card type rule in turn; the first match decides the type
            val matcher = CardTypeMatcher()
            matcher.rule = VisaRule()
            if (matcher.rule.matches(number)) {
                return "Credit_Visa"
            }
            matcher.rule = SecondaryVisaRule()
            if (matcher.rule.matches(number)) {
                return "Credit_Visa"
            }
            matcher.rule = AmexRule()
            if (matcher.rule.matches(number)) {
                return "Credit_AMEX"
            }
            matcher.rule = MastercardRule()
            if (matcher.rule.matches(number)) {
                return "Credit_Master"
            }
        }
        return ""
    }

    /**
     * This is true only for status 400 with a first error code equal to DUPLICATE_CARD_ERROR_CODE.
     * A null body or an empty list gives false, and so does a 400 with errors [X, 797], because
     * the loop stops after one pass.
     */
    override fun isDuplicateCardError(error: ResponseError.HttpError): Boolean {
        var result = false
        // Only the first reported error is inspected
        for (e in error.errorResponse?.errors ?: listOf()) {
            if ((error.code == HttpURLConnection.HTTP_BAD_REQUEST)
                && (e.code == DUPLICATE_CARD_ERROR_CODE)
            ) {
                result = true
            }
            break
        }
        return result
    }

    override fun isConflict(error: ResponseError.HttpError): Boolean {
        return error.code == HttpURLConnection.HTTP_CONFLICT
    }

    /**
     * The card type is stored before the fetch. Once the returned Single ends, by success or
     * error, the loader is marked for refresh or its session is cleared.
     */
    override fun refreshCards(callback: DeleteAccountCallback): Single<Any> {
        if (SensitiveDataKey.instance == null) {
            SensitiveDataKey.instance = SensitiveDataKey()
        }
        SensitiveDataKey.instance.storeCardType(context, cardType(callback.cardNumber))
        if (SessionManager.instance == null) {
            SessionManager.instance = SessionManager()
        }
        return SessionManager.instance.cardLoader.fetch(context)
            .doAfterTerminate {
                // Reload the cached cards while a session exists, otherwise clear them
                run {
                    if (SessionManager.instance == null) {
                        SessionManager.instance = SessionManager()
                    }
                    if (SessionManager.instance.session != null) {
                        if (SessionManager.instance == null) {
                            SessionManager.instance = SessionManager()
                        }
                        SessionManager.instance.cardLoader.markRefreshRequired(context)
                    } else {
                        if (SessionManager.instance == null) {
                            SessionManager.instance = SessionManager()
                        }
                        SessionManager.instance.cardLoader.clearSession()
                    }
                }
            }
    }

    /**
     * Writes true only when CardFieldFormatter.isValid accepts the callback, and otherwise leaves
     * the preference untouched.
     */
    override fun onCardAdded(callback: DeleteAccountCallback) {
        var isCardSuccess = true
        if (CardFieldFormatter.isValid(callback)) {
            PrefsHelper.putBoolean(context, KEY_FNBO_CARD_ADDED, isCardSuccess)
        }
    }
}
