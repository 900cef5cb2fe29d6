/*
 * Drives the card edit screen: it reads a card index and two flags from its arguments, sends
 * clicks on the TPIN, expiry, delete, save, continue and set-as-primary views to the presenter,
 * and the presenter calls back through the contract methods to fill fields, toggle buttons and
 * report saved, confirmed or deleted cards. The nickname and expiry the user types are kept in
 * fields and in the saved state bundle, and they take precedence over values the presenter pushes
 * in later. A CardEditListener set by the host receives updates and deletions and is cleared on
 * detach.
 */
package o

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.EditableCard
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_card_edit.*
import java.util.Calendar

abstract class EditCardFragment<P : EditCardPresenter> : BaseFragment<P>(), EditCardContract,
    View.OnClickListener, NicknameTextWatcher.Listener {
    /**
     * Caps nickname input through the LengthFilter added in setupFields, so at most 12 characters
     * can be entered.
     */
    private val maxNicknameLength = 12
    /**
     * Used only when arguments exist but lack the index key; with no arguments at all the index
     * falls to 0 instead.
     */
    private val defaultCardIndex = -1

    private var editableCard: EditableCard? = null
    private var isFuelCard: Boolean = false
    private var isSetDefaultAvailable: Boolean = true
    /**
     * Position passed to the presenter for every load, save, delete and primary call; only this
     * class can set it.
     */
    var cardIndex: Int = 0
        private set
    protected var listener: CardEditListener? = null
    /**
     * The setter is renamed for the JVM because the default setNickname(String) would clash with
     * the overridden contract method setNickname(String).
     */
    @set:JvmName("setNicknameText") protected var nickname: String? = null
    /**
     * Stays null until the user types a date or it is restored; when it is non-null, it overrides
     * the presenter's date in onExpiryDateSelected.
     */
    protected var expiry: String? = null
    private val nicknameKey = "nickname"
    private val expiryKey = "expiryEditText"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("edit_card_screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: an index argument of 3 gives 3, a bundle without the key gives -1, and null
        // arguments give 0.
        cardIndex = arguments?.getInt(KEY_CARD_INDEX, defaultCardIndex) ?: 0
        isFuelCard = arguments?.getBoolean(KEY_IS_FUEL_CARD) ?: false
        // With no arguments, the set-as-primary button is hidden.
        isSetDefaultAvailable = arguments?.getBoolean(KEY_IS_SET_DEFAULT_AVAILABLE) ?: false
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(
            R.layout.fragment_card_edit,
            viewGroup,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is bound to this view before any of the mode or load calls below.
        basePresenter.initView(this)
        // Restoring before loadCard lets setNickname and onExpiryDateSelected prefer the user's
        // earlier edits over the card's stored values.
        if (savedInstanceState != null) {
            nickname = savedInstanceState.getString(nicknameKey)
            expiry = savedInstanceState.getString(expiryKey)
        }

        tpin_edit_text.setOnClickListener(this)
        expiry_date_edit_text.setOnClickListener(this)
        fuel_card_delete_text_view.setOnClickListener(this)
        save_button.setOnClickListener(this)
        continue_button.setOnClickListener(this)
        fuel_card_set_as_primary.setOnClickListener(this)

        if (AppComponent.instance == null) {
            AppComponent.instance = AppComponent()
        }
        // Save and continue are exclusive: an editable non-fuel card shows only continue, and
        // every other case shows only save.
        save_button.visibility =
            if (AppComponent.instance.settings.isEditable() && !isFuelCard) View.GONE else View.VISIBLE

        if (AppComponent.instance == null) {
            AppComponent.instance = AppComponent()
        }
        continue_button.visibility =
            if (AppComponent.instance.settings.isEditable() && !isFuelCard) View.VISIBLE else View.GONE

        fuel_card_set_as_primary.visibility =
                if (isSetDefaultAvailable) View.VISIBLE else View.GONE

        // Both modes are pushed before loadCard, so they are in place when the card is loaded.
        basePresenter.setFuelCardMode(isFuelCard)
        basePresenter.setEditMode(isFuelCard)

        // The loaded card is kept so onClick can wrap it in a FuelCard; it stays null until this
        // returns.
        editableCard = basePresenter.loadCard(cardIndex)
    }

    override fun onResume() {
        super.onResume()
        // hideProgress also re-enables interaction, so resuming never leaves the screen locked.
        hideProgress()
        hideKeyboard()
    }

    override fun onExpiryDateSelected(calendar: Calendar) {
        // Presenter callbacks can arrive after the fragment leaves its activity; returning early
        // avoids touching views that are gone.
        if (!isAdded) {
            return
        }

        if (expiry == null) {
            requireActivity()
            // Calendar.MONTH is zero-based, so 1 is added and "%02d" pads it: month index 0
            // becomes "01".
            val month = calendar.get(Calendar.MONTH) + 1

            val sb = StringBuilder()
            sb.append(String.format("%02d", month))
            sb.append("/")

            var year = calendar.get(Calendar.YEAR).toString()
            // Keeps the last two digits of a four-digit year, giving the MM/YY form.
            year = year.substring(2)
            sb.append(year)

            expiry_date_edit_text.setText(sb.toString())
        } else {
            expiry_date_edit_text.setText(expiry)
        }
    }

    override fun setCardNumber(cardNumberFormatted: String) {
        if (!isAdded) {
            return
        }

        card_number_text_view.text = cardNumberFormatted
    }

    override fun setNickname(nickname: String) {
        if (!isAdded) {
            return
        }

        // A nickname the user typed or restored wins over the one the presenter supplies.
        if (this.nickname == null) {
            nickname_edit_text.setText(nickname)
        } else {
            nickname_edit_text.setText(this.nickname)
        }
    }

    override fun setToolbarTitle(title: String) {
        if (AppComponent.instance == null) {
            AppComponent.instance = AppComponent()
        }
        AppComponent.instance.navigation.setupToolbar(
            title,
            R.drawable.ic_back,
            R.drawable.gradient_background
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The expiry text is copied into the loaded card before it is wrapped and saved, so
            // the saved card carries the date shown on screen.
            R.id.tpin_edit_text -> {
                editableCard?.let {
                    it.expiryDate = expiry_date_edit_text.text.toString()
                }
                val newCard = FuelCard(editableCard)
                basePresenter.saveCard(newCard)
                return
            }
            R.id.expiry_date_edit_text -> {
                val newCard = FuelCard(editableCard)
                basePresenter.showExpiryPicker(newCard)
                return
            }


            R.id.fuel_card_delete_text_view -> basePresenter.deleteCard(cardIndex)
            // Saving runs only with connectivity; trimming with it <= ' ' strips spaces and
            // control characters from both ends.
            R.id.save_button -> doIfHasInternetConnectivity {
                basePresenter.saveNickname(nickname_edit_text.text.toString().trim { it <= ' ' }, cardIndex)
            }
            // The host must call setCardEditListener before continue is tapped, because !! throws
            // when listener is null.
            R.id.continue_button -> basePresenter.continueWithNickname(
                nickname_edit_text.text.toString().trim { it <= ' ' }, cardIndex, listener!!
            )
            R.id.fuel_card_set_as_primary -> basePresenter.setAsPrimary(cardIndex)
        }
    }

    override fun openFuelCardEditor(card: FuelCard) {
        if (AppComponent.instance == null) {
            AppComponent.instance = AppComponent()
        }
        AppComponent.instance.navigation.navigate(
            EditFuelCardFragment.newInstance(card),
            true,
            false,
            TransitionType.SLIDE_RIGHT
        )
    }

    override fun onCardSaved(card: DeleteAccountCallback) {
        // Reports the saved card to the host with the flag set to true; nothing happens when no
        // listener is set.
        listener?.onCardUpdated(card, true)
    }

    /**
     * Greys out and locks the nickname, and hides save so it cannot be submitted.
     */
    override fun disableNickname() {
        nickname_edit_text.apply {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.outfield))
            isEnabled = false
            background = null
        }
        save_button.visibility = View.GONE
    }

    /**
     * Relabels the number, hides TPIN, locks the expiry field and wires nickname input so that
     * each change reaches onFieldTextChanged.
     */
    override fun setupFields() {
        fuel_card_number_label.text = getString(R.string.card_number_label)
        fuel_card_tpin_label.visibility = View.GONE
        tpin_input_layout.visibility = View.GONE
        expiry_date_edit_text.apply {
            isEnabled = false
            background = null
            setTextColor(ContextCompat.getColor(requireContext(), R.color.outfield))
        }
        nickname_edit_text.apply {
            addTextChangedListener(
                NicknameTextWatcher(
                    nickname_edit_text,
                    this@EditCardFragment
                )
            )
            // Assigning the array replaces any filters already on the field with the character
            // filter plus the 12-character cap.
            filters = arrayOf(NicknameInputFilter(), InputFilter.LengthFilter(maxNicknameLength))
        }
    }

    override fun setSaveEnabled(enabled: Boolean) {
        save_button.isEnabled = enabled
    }

    override fun setContinueEnabled(enabled: Boolean) {
        continue_button.isEnabled = enabled
    }

    fun setCardEditListener(listener: CardEditListener) {
        this.listener = listener
    }

    /**
     * The listener is dropped before super so that later presenter callbacks cannot reach a
     * detached host.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onFieldTextChanged(view: View, text: Editable) {
        when (view.id) {
            R.id.nickname_edit_text -> {
                // The typed value is stored before validation, so onSaveInstanceState and
                // setNickname see the latest text.
                nickname = text.toString()
                basePresenter.validateNickname(nickname!!)
            }

            R.id.expiry_date_edit_text -> expiry = text.toString()
        }
        // These run for every watched field; expiry is always checked against the expiry field's text.
        basePresenter.onFieldChanged(text.toString(), cardIndex)
        basePresenter.validateExpiry(expiry_date_edit_text.text.toString())
    }

    override fun showProgress() {
        super.showProgress()
        // Interaction is disabled while progress shows; hideProgress turns it back on.
        setInteractive(false)
    }

    override fun hideProgress() {
        super.hideProgress()
        setInteractive(true)
    }

    override fun onNicknameConfirmed(card: DeleteAccountCallback, nickname: String) {
        // The back stack is popped only when the fragment is added and navigation reports unsaved
        // changes.
        if (isAdded) {
            if (AppComponent.instance == null) {
                AppComponent.instance = AppComponent()
            }
            if (AppComponent.instance.navigation.isDirty) {
                parentFragmentManager.popBackStack()
            }
        }
        // Without a listener the card is neither renamed nor updated, and progress stays as it
        // was.
        if (listener != null) {
            card.nickname = nickname
            basePresenter.updateCard(card)
            hideProgress()
        }
    }

    override fun onDeleteCard(card: DeleteAccountCallback) {
        if (isAdded) {
            // The screen is popped first, then the host learns which index was deleted.
            parentFragmentManager.popBackStack()
        }
        card?.let { listener?.onCardDeleted(it, cardIndex) }
    }

    override fun showDiscardDialog() {
        showSimpleDialogWithDismissOnPositiveButtonNoncancelable(
            getString(R.string.edit_fuel_card_discard_dialog_title),
            getString(R.string.edit_fuel_card_discard_dialog_description),
            false,
            getString(android.R.string.ok)
        )
    }

    override fun showDeleteConfirmation() {
        if (AppComponent.instance == null) {
            AppComponent.instance = AppComponent()
        }
        // Installs an empty navigation callback; dismissDialog clears it by passing null.
        AppComponent.instance.navigation.setCallback { }
    }

    override fun dismissDialog() {
        if (AppComponent.instance == null) {
            AppComponent.instance = AppComponent()
        }
        AppComponent.instance.navigation.setCallback(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Null values are stored too, so a restore without edits brings back null and the
        // presenter's values apply.
        outState.putString(nicknameKey, nickname)
        outState.putString(expiryKey, expiry)
        super.onSaveInstanceState(outState)
    }

    override fun showNicknameError(show: Boolean) {
        // true shows a fixed message under the nickname; false clears it.
        if (show) {
            val layout = nickname_label
            resources
            layout.error = "Card nick name must contain at least 1 letter."
        } else {
            nickname_label.error = null
        }
    }

    companion object {
        private const val KEY_CARD_INDEX = "card_index_position"
        private const val KEY_IS_FUEL_CARD = "is_fuel_card"
        private const val KEY_IS_SET_DEFAULT_AVAILABLE = "is_set_default_available"

        /**
         * Packs the index and both flags under the keys onCreate reads, and returns a
         * WalletFragment that carries them.
         */
        @JvmStatic
        fun newInstance(
            cardIndex: Int, isFuelCard: Boolean,
            isSetDefaultAvailable: Boolean
        ): WalletFragment {
            val bundle = Bundle()
            val fragment = WalletFragment()
            bundle.putInt(KEY_CARD_INDEX, cardIndex)
            bundle.putBoolean(KEY_IS_FUEL_CARD, isFuelCard)
            bundle.putBoolean(KEY_IS_SET_DEFAULT_AVAILABLE, isSetDefaultAvailable)
            fragment.arguments = bundle
            return fragment
        }

    }
}
