package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.SupportedTenderTypesResponse
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest
import com.bp.mobile.bpme.mbasslibrary.model.PaymentCardDetail

/**
 * The add-card screen's presenter (o/AddCardFragment.kt): the screen's events, by their names there, carried out by
 * the card checks of CardValidationPresenter; a card marked default is made the default once the server took it.
 */
open class AddCardPresenter(context: Context, validator: CardFieldValidator, schedulerProvider: BaseSchedulerProvider) :
    CardValidationPresenter<AddCardView>(context, validator, schedulerProvider) {

    private var makeDefault = false

    fun setDefaultCard(isDefault: Boolean) {
        makeDefault = isDefault
    }

    /** The screen is shown: the payments maintenance message is read. */
    open fun onViewReady() = loadMaintenanceToast()

    fun submitCard(card: CardDetails?) {
        if (card != null) saveCard(card)
    }

    fun onScanStarted(context: Context?) = ActivityUtils.onCardScanStarted(null)

    fun formatExpiry(month: Int, year: Int): String = formatExpiryDate(month, year)

    fun validateExpiry(expiry: String?) = validateExpiryDate(expiry.orEmpty())

    fun validatePostalCode(postcode: String?) = validatePostcode(postcode.orEmpty())

    fun onCardDataChanged(card: CardDetails?) {
        if (card != null) validateForm(card)
    }

    /** A number typed: its card type's icon and security-code hint, then the screen's own handling. */
    fun onCardNumberChanged(cardNumber: String) {
        updateCardType(cardNumber)
        (view as? CardScanView)?.onCardNumberChanged(cardNumber)
    }

    /** A number that passed the local check: its card network must be one the payments server takes. */
    open fun verifyCardNumber(cardNumber: String?) {
        if (validator.getCardType(cardNumber.orEmpty()).isEmpty()) view?.setCardNumberError()
    }

    /** Back on the screen after an account was added elsewhere: the maintenance message is read again. */
    fun onResumed() = loadMaintenanceToast()

    /** The card the server took becomes the default when the switch was on. */
    override fun onCardAccepted(accountUri: String?) {
        if (!makeDefault || accountUri == null) return
        val request = UpdatePaymentCardRequest().apply {
            cardDetails = listOf(PaymentCardDetail().apply { key = "DEFAULT"; value = "true" })
        }
        subscription.add(PaymentApiCalls.updatePaymentCard(accountUri.substringAfterLast('/'), request)
            .subscribeOn(schedulerProvider.io()).subscribe({ }, { }))
    }
}

/** The card entry's own calls (o/CardEntryScreen.kt). */
interface CardEntryPresenter {
    /** The card network of [cardNumber] ("Credit_Visa", ...), or "" when none matches. */
    fun getNetworkType(cardNumber: String): String

    /** The number typed or scanned: it is checked against the networks the payments server takes. */
    fun submitCardNumber(cardNumber: String?)
}

/**
 * The card entry's presenter: the add-card checks, and the networks the payments server takes (GET
 * v1/supported-tender-types) handed to the screen when it is ready.
 */
class CardEntryPresenterImpl(context: Context, private val repository: CardRepositoryImpl, schedulerProvider: BaseSchedulerProvider) :
    AddCardPresenter(context, repository, schedulerProvider), CardEntryPresenter {

    private var tenderTypes: List<SupportedTenderTypesResponse> = emptyList()

    override fun onViewReady() {
        super.onViewReady()
        subscription.add(FuelCardUpdateApi.getTenderTypes()
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                if (result is Payload.GetTenderTypes) {
                    tenderTypes = result.response.filterIsInstance<SupportedTenderTypesResponse>()
                    (view as? CardScanView)?.setSupportedTenderTypes(ArrayList(tenderTypes))
                }
            }, { }))
    }

    override fun getNetworkType(cardNumber: String): String = repository.cardType(cardNumber)

    override fun submitCardNumber(cardNumber: String?) = verifyCardNumber(cardNumber)

    override fun verifyCardNumber(cardNumber: String?) {
        val network = getNetworkType(cardNumber.orEmpty()).substringAfter('_')
        val taken = tenderTypes.isEmpty() || tenderTypes.any { it.component3().orEmpty().contains(network, ignoreCase = true) }
        if (network.isEmpty() || !taken) view?.setCardNumberError()
    }
}
