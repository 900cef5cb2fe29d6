package o

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import com.bp.mobile.bpme.commonlibrary.api.model.EditableCard
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.PaymentCardDetail
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest
import java.util.Calendar

/**
 * The card edit screen's presenter as o/EditCardFragment.kt calls it: the card store's edit presenter
 * (EditCardStorePresenter, o/EditCardPresenterImpl.java) under the screen's spellings, each handed on to the store
 * presenter's own call of that shape; the calls it has no counterpart for are written from the screen's calls.
 */
interface EditCardPresenter : EditCardStorePresenter {
    /** The screen (BasePresenterImpl's, handed over by initView). */
    val view: BaseView?

    fun setFuelCardMode(isFuelCard: Boolean) = showTitle(isFuelCard)

    /** A payment card edits its nickname only (its fields set up); a fuel card keeps its code and expiry fields. */
    fun setEditMode(isFuelCard: Boolean) {
        if (!isFuelCard) (view as EditCardContract).setupFields()
    }

    fun showExpiryPicker(card: FuelCard) = saveFuelCard(card)

    /** The list's card at [index] goes as the list's removal (the screen's listener). */
    fun deleteCard(index: Int) {
        CrashReporter.getInstance().paymentMethods.getOrNull(index)
            ?.let { (view as EditCardContract).onDeleteCard(DeleteAccountCallback.of(it)) }
    }

    fun saveNickname(nickname: String, index: Int) = updateCard(nickname, index)

    /** The nickname confirmed: sent as Save sends it. */
    fun continueWithNickname(nickname: String, index: Int, listener: CardEditListener) = updateCard(nickname, index)

    /** The card at [index] made the default one (DEFAULT=true); the list is told, or the refusal shown. */
    fun setAsPrimary(index: Int) {
        val card = CrashReporter.getInstance().paymentMethods.getOrNull(index) ?: return
        val screen = view as EditCardContract
        val request = UpdatePaymentCardRequest().apply {
            cardDetails = listOf(PaymentCardDetail().apply { key = "DEFAULT"; value = "true" })
        }
        val schedulers = SchedulerFactory.create()
        FuelCardUpdateApi.updatePaymentCard(card.paymentAccountURI, request)
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe({ result ->
                if (result is Payload.PaymentCardUpdated && result.response.isSuccessCodeValid()) {
                    screen.onCardSaved(DeleteAccountCallback.of(card))
                } else {
                    screen.showError()
                }
            }, { screen.showError() })
    }

    /** The nickname's rule: one of digits (a card number's characters) only is refused. */
    fun validateNickname(nickname: String) = validateCardNumber(nickname)

    fun updateCard(card: DeleteAccountCallback) = updateCachedCard(card)

    /** The nickname differing from the saved card's turns save on. */
    fun onFieldChanged(text: String, index: Int) = validateNickname(text, index)

    /** The screen watches no expiry field: a fuel card's expiry is edited on the fuel card edit screen. */
    fun validateExpiry(expiry: String) = Unit
}

/**
 * The card edit screen (o/EditCardFragment.kt) as its presenter drives it. It is also the card store's edit view
 * (EditCardStoreView, o/EditCardPresenterImpl.java's): those calls map onto the screen's own below.
 */
interface EditCardContract : BaseView, EditCardStoreView {
    fun onExpiryDateSelected(calendar: Calendar)
    fun setToolbarTitle(title: String)
    fun openFuelCardEditor(card: FuelCard)
    fun onCardSaved(card: DeleteAccountCallback)
    fun disableNickname()
    fun setupFields()
    fun setSaveEnabled(enabled: Boolean)
    fun setContinueEnabled(enabled: Boolean)
    fun onNicknameConfirmed(card: DeleteAccountCallback, nickname: String)
    fun onDeleteCard(card: DeleteAccountCallback)
    fun showDiscardDialog()
    fun showDeleteConfirmation()
    fun dismissDialog()
    fun showNicknameError(show: Boolean)

    // The card store's edit view (EditCardStoreView) in the screen's terms.
    // setCardNumber(String) and setNickname(String) are EditCardStoreView's, the screen's own.
    override fun populateCard(dismissAction: DismissAction) = EditCardStoreViews.showCard(this, dismissAction)
    override fun showCard(dismissAction: DismissAction) = EditCardStoreViews.showCard(this, dismissAction)
    override fun setExpiryDate(calendar: Calendar) = onExpiryDateSelected(calendar)
    override fun setTitle(str: String) = setToolbarTitle(str)
    override fun enableSave() = setSaveEnabled(true)
    override fun disableSave() = setSaveEnabled(false)
    override fun setNicknameChanged(z: Boolean) {
        setSaveEnabled(z)
        setContinueEnabled(z)
    }

    /** The nickname checked as a card number: one that would be a valid number (digits only) is refused. */
    override fun setCardNumberValid(z: Boolean) = showNicknameError(z)
    override fun setCardNumberError(z: Boolean) = showNicknameError(z)
    override fun resetErrors() = showNicknameError(false)
    override fun saveCard(fuelCard: FuelCard) = openFuelCardEditor(fuelCard)

    /** The update refused: the screen's failure message. */
    override fun showError() {
        val context = (this as? androidx.fragment.app.Fragment)?.context ?: return
        showSimpleDialogWithDismissOnPositiveButton("", context.getString(com.bp.mobile.bpme.aus.R.string.edit_card_update_failed),
            context.getString(android.R.string.ok))
    }

    /**
     * The server took the nickname: the screen confirms it (the pay flow's held card renamed with it, the presenter's
     * updateCachedCard) and tells whoever opened it (the list reads the cards again).
     */
    override fun onCardUpdated(dismissAction: DismissAction, str: String) {
        dismissAction.nickname = str
        val card = DeleteAccountCallback.of(dismissAction)
        onNicknameConfirmed(card, str)
        onCardSaved(card)
    }

    /** The edit ended: nothing is left to save (on the screen still shown). */
    override fun finishEditing() {
        if ((this as? androidx.fragment.app.Fragment)?.view != null) setSaveEnabled(false)
    }
}

/** The wallet's card edit screen (o/WalletFragment.kt). */
interface WalletView : EditCardContract

/** Who opened the card edit screen: told of a card saved or removed there. */
interface CardEditListener {
    fun onCardUpdated(card: DismissAction, closeEditor: Boolean)
    fun onCardDeleted(card: DismissAction, index: Int)
}

/** Tells its [Listener] the nickname field's text once it changed. */
class NicknameTextWatcher(private val field: View, private val listener: Listener) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable) = listener.onFieldTextChanged(field, s)

    interface Listener {
        fun onFieldTextChanged(view: View, text: Editable)
    }
}

/** A nickname takes letters, digits, spaces and - ' . & only: other typed characters are dropped. */
class NicknameInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() || it == ' ' || it in "-'.&" }
        return if (kept.length == end - start) null else kept
    }
}

/** The screen's analytics name (BaseFragment.screenName). */
fun BaseFragment<*>.setScreenName(name: String) {
    screenName = name
}

/** Touches on the screen on or off (ViewExtensions' setTouchEventsEnabled). */
fun BaseFragment<*>.setInteractive(enabled: Boolean) = setTouchEventsEnabled(enabled)
