package o

import android.content.Context
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.Card
import com.braintreepayments.api.CardClient
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.Result
import io.reactivex.Single

/**
 * A card form's presenter that sends the card: the card goes to Braintree (the payments server's client token)
 * for a payment method nonce, and the nonce, with the fields the form shows, to the payments server
 * (AddCardApi.addCreditCard). A card added reloads the wallet's list and tells the view; a refusal is shown.
 */
abstract class ApiPresenterBase<T : BaseView>(
    protected val context: Context,
    protected val api: AddCardApi,
    protected val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<T>() {

    /** Sends [card]; the view shows progress until the server answered. */
    fun addCard(card: CardDetails) {
        view?.showProgress()
        subscription.add(PaymentApiCalls.generateBraintreeToken()
            .flatMap { token ->
                if (token !is Payload.GenerateBraintreeToken) Single.just(token)
                else tokenize(token.response.accessToken, card).flatMap { nonce ->
                    if (FieldVisibility.instance == null) FieldVisibility.instance = FieldVisibility()
                    api.addCreditCard(api.buildRequest(card, FieldVisibility.instance.visibleFields, null, nonce))
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result -> onCardResult(card, result) }, { error ->
                view?.hideProgress()
                showError(error.message ?: context.getString(com.bp.mobile.bpme.aus.R.string.something_went_wrong))
            }))
    }

    /** Braintree's nonce for [card], made with the client token [clientToken]. */
    private fun tokenize(clientToken: String, card: CardDetails): Single<String> = Single.create { emitter ->
        val braintreeCard = Card().apply {
            number = CardFieldFormatter.stripFormatting(card.cardNumber)
            expirationDate = card.expiryDate
            cvv = card.cvv
            postalCode = card.postalCode
        }
        CardClient(BraintreeClient(context, clientToken)).tokenize(braintreeCard) { nonce, error ->
            if (nonce != null) emitter.onSuccess(nonce.string) else emitter.onError(error ?: IllegalStateException("no nonce"))
        }
    }

    private fun onCardResult(card: CardDetails, result: Result) {
        when (result) {
            is Payload.CreditCardAdded -> {
                api.onCardAdded(card)
                onCardAccepted(result.response.startPaymentAccountEnrollmentResponse.paymentAccount?.uri)
                subscription.add(api.refreshCards(card).observeOn(schedulerProvider.ui()).subscribe({ onAdded() }, { onAdded() }))
            }
            is ResponseError.HttpError -> {
                view?.hideProgress()
                showError(when {
                    api.isDuplicateCardError(result) || api.isConflict(result) -> context.getString(com.bp.mobile.bpme.aus.R.string.card_already_added)
                    else -> result.errorResponse?.errors?.firstOrNull()?.title ?: result.message
                })
            }
            else -> {
                view?.hideProgress()
                showError(context.getString(com.bp.mobile.bpme.aus.R.string.something_went_wrong))
            }
        }
    }

    /** The server took the card as [accountUri]; a form with more to do for it does it here. */
    protected open fun onCardAccepted(accountUri: String?) {}

    private fun onAdded() {
        view?.hideProgress()
        (view as? CardFormView)?.showCardAdded()
    }

    private fun showError(message: String) {
        (view as? AddFuelCardView)?.showDialog(context.getString(com.bp.mobile.bpme.aus.R.string.add_card_failed), message, null)
    }
}
