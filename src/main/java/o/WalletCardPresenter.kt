package o

import android.content.Context
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.EditableCard
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.PaymentCardDetail
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest
import io.reactivex.Single
import java.util.Calendar

/**
 * The wallet's card edit presenter (o/WalletFragment.kt over o/EditCardFragment.kt), written from the screen's
 * calls: the card at the list's position is shown; its nickname (which must hold a letter) or its default mark is
 * saved at the payments server (PATCH v1/payment-instruments/credit-cards/{id}); a fuel card's code and expiry are
 * edited on the fuel card edit screen (o/EditFuelCardFragment.java).
 */
class WalletCardPresenter(
    private val context: Context,
    override val view: WalletView,
    private val repository: WalletCardRepository,
    private val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<WalletView>(), EditCardPresenter {

    private var fuelCard = false

    override fun setFuelCardMode(isFuelCard: Boolean) {
        fuelCard = isFuelCard
        view.setToolbarTitle(context.getString(R.string.edit_card_title))
    }

    /** A payment card edits its nickname only; a fuel card keeps its code and expiry fields. */
    override fun setEditMode(isFuelCard: Boolean) {
        if (!isFuelCard) view.setupFields()
    }

    override fun loadCard(index: Int): EditableCard? {
        val card = repository.getCard(index) ?: return null
        savedNickname = card.nickname.orEmpty()
        view.setCardNumber("•••• " + card.cardNumber.orEmpty())
        view.setNickname(card.nickname.orEmpty())
        expiryCalendar(card.expiryDate)?.let { view.onExpiryDateSelected(it) }
        view.setSaveEnabled(false)
        view.setContinueEnabled(false)
        return card
    }

    /** The activation code: the fuel card edit screen. */
    override fun saveCard(card: FuelCard) = view.openFuelCardEditor(card)

    /** The expiry: the fuel card edit screen, in its expiry mode (a card without an expiry). */
    override fun showExpiryPicker(card: FuelCard) {
        card.expiryDate = ""
        view.openFuelCardEditor(card)
    }

    override fun deleteCard(index: Int) {
        repository.getCard(index)?.let { view.onDeleteCard(DeleteAccountCallback.of(it)) }
    }

    override fun saveNickname(nickname: String, index: Int) {
        val card = repository.getCard(index) ?: return
        if (!hasLetter(nickname)) {
            view.showNicknameError(true)
            return
        }
        update(card, "NICK_NAME", nickname)
    }

    override fun continueWithNickname(nickname: String, index: Int, listener: CardEditListener) {
        val card = repository.getCard(index) ?: return
        if (!hasLetter(nickname)) {
            view.showNicknameError(true)
            return
        }
        view.onNicknameConfirmed(DeleteAccountCallback.of(card), nickname)
    }

    override fun setAsPrimary(index: Int) {
        repository.getCard(index)?.let { update(it, "DEFAULT", "true") }
    }

    /** A nickname must hold a letter; save is on only for a valid one that differs from the saved one. */
    override fun validateNickname(nickname: String) {
        val valid = hasLetter(nickname)
        view.showNicknameError(!valid)
        view.setSaveEnabled(valid && nickname.trim() != savedNickname)
        view.setContinueEnabled(valid && nickname.trim() != savedNickname)
    }

    override fun updateCard(card: DeleteAccountCallback) = update(card, "NICK_NAME", card.nickname.orEmpty())

    /** A field differing from the saved card marks the screen's edit unsaved. */
    override fun onFieldChanged(text: String, index: Int) {
        if (AppComponent.instance == null) AppComponent.instance = AppComponent()
        AppComponent.instance.navigation.isDirty = text.trim() != savedNickname
    }

    /** Only a fuel card's expiry is typed here: MM/YY, not passed. */
    override fun validateExpiry(expiry: String) {
        if (fuelCard && expiry.matches(Regex("\\d{2}/\\d{2}"))) view.setSaveEnabled(expiryCalendar(expiry) != null)
    }

    private var savedNickname = ""

    private fun hasLetter(nickname: String) = nickname.any { it.isLetter() }

    /** The month MM/YY names, or null for another text or a month passed. */
    private fun expiryCalendar(expiry: String?): Calendar? {
        val match = Regex("(\\d{2})/(\\d{2})").matchEntire(expiry.orEmpty()) ?: return null
        val month = match.groupValues[1].toInt()
        if (month !in 1..12) return null
        val calendar = Calendar.getInstance().apply { clear(); set(2000 + match.groupValues[2].toInt(), month - 1, 1) }
        val now = Calendar.getInstance()
        val passed = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH) < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)
        return if (passed) null else calendar
    }

    /** Sends [key]=[value] for [card]; the server's answer either saves it on the card or shows the refusal. */
    private fun update(card: DismissAction, key: String, value: String) {
        view.showProgress()
        view.hideKeyboard()
        val request = UpdatePaymentCardRequest().apply {
            cardDetails = listOf(PaymentCardDetail().apply { this.key = key; this.value = value })
        }
        subscription.add(repository.updatePaymentCard(card, request)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                view.hideProgress()
                if (result is Payload.PaymentCardUpdated && result.response.isSuccessCodeValid()) {
                    if (key == "NICK_NAME") card.nickname = value
                    view.onCardSaved(DeleteAccountCallback.of(card))
                } else {
                    showRefused()
                }
            }, {
                view.hideProgress()
                showRefused()
            }))
    }

    private fun showRefused() = view.showSimpleDialogWithDismissOnPositiveButton(
        "", context.getString(R.string.edit_card_update_failed), context.getString(android.R.string.ok))
}

/** The wallet's cards as the edit screen reads and updates them: the payment-methods list (CrashReporter). */
class WalletCardRepository(private val context: Context) {
    /** The list's card at [index], or null outside the list. */
    fun getCard(index: Int): DismissAction? = CrashReporter.getInstance().paymentMethods.getOrNull(index)

    /** The update of [card]'s instrument at the payments server (by the last part of its account URI). */
    fun updatePaymentCard(card: DismissAction, request: UpdatePaymentCardRequest): Single<Result> =
        PaymentApiCalls.updatePaymentCard(card.paymentAccountURI.substringAfterLast('/'), request)
}

/** The app's io and main-thread schedulers (SchedulerProviders). */
object SchedulerFactory {
    @JvmStatic
    fun create(): BaseSchedulerProvider = SchedulerProviders.get()
}
