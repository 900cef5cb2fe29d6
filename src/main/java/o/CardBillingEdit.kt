package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * The card billing edit (o/CardEditPresenter.java, o/CardBillingEditPresenter.java: the first commit's
 * o/EditCardPresenter.java under its own name, o/BaseCardFormRepository.java): its view, data source, form and
 * lookups, written from their calls. Nothing in the tree opens a billing edit screen.
 */
interface CardEditView : BaseView {
    fun showCard(card: DeleteAccountCallback)
    fun setSaveEnabled(enabled: Boolean)
    fun onCardLoaded()
    fun onSaveStarted()
    fun confirmSave()
    fun onUpdateResponse()
    fun onCardUpdated(card: DeleteAccountCallback, position: Int)
    fun showUpdateError()
    fun getCountryCode(): String?
    fun getStringResource(resId: Int): String?
    fun showFieldError(field: ProfileField)
    fun hideFieldError(field: ProfileField)
    fun setAddress(address: String?, city: String?)
}

/** The billing edit's data: the wallet's cards, the update it sends and the field rules. */
interface CardFormDataSource {
    fun getCard(position: Int): DeleteAccountCallback?
    fun buildUpdateRequest(): com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest
    fun getPaymentAccountUri(card: DeleteAccountCallback): String
    fun lookupAddress(context: android.content.Context, postcode: String): Pair<String, String>
    fun updatePaymentCard(id: String, request: com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest):
        io.reactivex.Single<com.bp.mobile.bpme.mbasslibrary.model.Result>
    fun isValidPhoneNumber(phone: String, maxLength: Int): Boolean
    fun isValidPhonePrefix(prefix: String): Boolean
    fun isValidPostcode(postcode: String): Boolean
    fun isValidEmail(email: String): Boolean
}

/** The billing form as typed; every field starts empty. */
class CardBillingForm {
    @JvmField var nickName: String = ""
    @JvmField var firstName: String = ""
    @JvmField var lastName: String = ""
    @JvmField var addressLine1: String = ""
    @JvmField var city: String = ""
    @JvmField var zipCode: String = ""
    @JvmField var country: String = ""
    @JvmField var billingPhone: String = ""
    @JvmField var billingEmail: String = ""
}

/** The wallet's cards at the time of the call (the payment-methods list, CrashReporter), as the billing edit reads them. */
class PaymentCardSettings private constructor(@JvmField val cards: List<DeleteAccountCallback>) {
    companion object {
        @JvmStatic
        fun getInstance(): PaymentCardSettings =
            PaymentCardSettings(CrashReporter.getInstance().paymentMethods.map { DeleteAccountCallback.of(it) })
    }
}

/** The billing edit's address lookup. */
object AddressLookup

/** A postcode's address and city: those of a wallet card billed at that postcode, else empty. */
object PostcodeLookup {
    @JvmStatic
    fun lookup(postcode: String): Pair<String, String> {
        val card = PaymentCardSettings.getInstance().cards.firstOrNull {
            it.postalCode.orEmpty().replace(" ", "").equals(postcode.replace(" ", ""), ignoreCase = true)
        }
        return Pair(card?.addressLine1.orEmpty(), card?.city.orEmpty())
    }
}
