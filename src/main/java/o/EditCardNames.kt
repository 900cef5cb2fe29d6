package o

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import com.bp.mobile.bpme.commonlibrary.api.model.EditableCard
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import java.util.Calendar

/**
 * The card edit screen's presenter as o/EditCardFragment.kt calls it (WalletCardPresenter). The tree's other
 * EditCardPresenter files (o/EditCardPresenter.java, its .2 piece) stay outside the build.
 */
interface EditCardPresenter : BasePresenter {
    fun setFuelCardMode(isFuelCard: Boolean)
    fun setEditMode(isFuelCard: Boolean)
    fun loadCard(index: Int): EditableCard?
    fun saveCard(card: FuelCard)
    fun showExpiryPicker(card: FuelCard)
    fun deleteCard(index: Int)
    fun saveNickname(nickname: String, index: Int)
    fun continueWithNickname(nickname: String, index: Int, listener: CardEditListener)
    fun setAsPrimary(index: Int)
    fun validateNickname(nickname: String)
    fun updateCard(card: DeleteAccountCallback)
    fun onFieldChanged(text: String, index: Int)
    fun validateExpiry(expiry: String)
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
    override fun setNicknameChanged(z: Boolean) = setSaveEnabled(z)
    override fun setCardNumberValid(z: Boolean) = setSaveEnabled(z)
    override fun setCardNumberError(z: Boolean) = showNicknameError(z)
    override fun resetErrors() = showNicknameError(false)
    override fun saveCard(fuelCard: FuelCard) = openFuelCardEditor(fuelCard)

    /** The update refused: the screen's failure message. */
    override fun showError() {
        val context = (this as? androidx.fragment.app.Fragment)?.context ?: return
        showSimpleDialogWithDismissOnPositiveButton("", context.getString(com.bp.mobile.bpme.aus.R.string.edit_card_update_failed),
            context.getString(android.R.string.ok))
    }

    /** The saved nickname on the card, told to whoever opened the screen (the list reads it again). */
    override fun onCardUpdated(dismissAction: DismissAction, str: String) {
        dismissAction.nickname = str
        onCardSaved(DeleteAccountCallback.of(dismissAction))
    }

    /** The edit ended: nothing is left to save. */
    override fun finishEditing() = setSaveEnabled(false)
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
