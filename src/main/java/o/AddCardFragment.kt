/*
 * Runs a payment-card entry form: it inflates the card number, expiry, security code, postal code
 * and nickname fields, gathers their values into a CardDetails object, and passes each change and
 * focus move to a presenter that validates them and decides when the add button is enabled. Text
 * watchers send edits to onFieldTextChanged, which reformats the number and expiry in place and
 * pushes the updated CardDetails to the presenter. The presenter answers through the AddCardView
 * setters, which show or clear field errors, the card image, button progress and a payment-down
 * notice. A card.io scan fills the fields through onActivityResult. Setup in onViewCreated runs
 * once per view, and onDestroyView undoes the window flag and toolbar binding.
 */
package o

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpTextInputLayout
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.walletlibrary.views.BPSecureTextInputEditText
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

/**
 * Generic over the presenter type, yet every presenter call in the class casts basePresenter to
 * AddCardPresenter rather than using P.
 */
abstract class AddCardFragment<P : AddCardPresenter> : BasePresenterFragment<P>(), AddCardView, View.OnClickListener, FormTextWatcher.Listener, View.OnFocusChangeListener, TextView.OnEditorActionListener {

    /**
     * Assigned only in the one-time setup block of onViewCreated. It is kept as a field because
     * formatCardNumber detaches and reattaches this exact instance around its own setText, so it
     * must exist before any card-number edit arrives.
     */
    lateinit var cardNumberWatcher: FormTextWatcher
    /**
     * Kept as a field for the same reason: onFieldTextChanged detaches and reattaches it while it
     * writes the formatted expiry back.
     */
    lateinit var expiryWatcher: FormTextWatcher
    /**
     * Filled from the fragment arguments in onCreate, and it picks which back-stack pop
     * navigateBack performs.
     */
    private var isFromMprScreen: Boolean = false
    /**
     * Stays null until onViewCreated. That null check is the guard that limits field setup and
     * listener wiring to one run per view, and onDestroyView resets it to null.
     */
    private var cardData: CardDetails? = null
    /**
     * Maps CardFieldType keys to their input layouts. setupFields fills it and showFields reads
     * it, so showFields ignores any key that has no entry here.
     */
    private val fieldLayouts = mutableMapOf<String, View>()

    companion object {

        @JvmStatic
        fun newInstance(isFromMprScreen: Boolean): CardEntryScreen {
            return CardEntryScreen().apply {
                arguments = Bundle().apply { putBoolean("IS_FROM_MPR_SCREEN", isFromMprScreen) }
            }
        }

        @JvmStatic
        fun onDefaultCardSwitchChanged(fragment: AddCardFragment<*>, isChecked: Boolean) {
            (fragment.basePresenter as AddCardPresenter).setDefaultCard(isChecked)
        }

        @JvmStatic
        fun onToolbarBackClicked(fragment: AddCardFragment<*>) {
            val announcement = fragment.getString(R.string.select_your_fuel_amount_back_event)
            val context = fragment.requireContext()
            AccessibilityAnnouncer.announce(announcement, context)
            fragment.navigateBack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("add_card_screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give false, so navigateBack then does a plain single
        // pop.
        isFromMprScreen = arguments?.getBoolean("IS_FROM_MPR_SCREEN") ?: false
        // accountAdded is restored only when the fragment is recreated, so onResume can call the
        // presenter's onResumed after a restore.
        if (savedInstanceState != null) {
            accountAdded = savedInstanceState.getBoolean("ACCOUNT_ADDED")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (basePresenter as AddCardPresenter).initView(this)
        // Creates the shared toolbar provider on first use. onResume and onDestroyView repeat this
        // check, so each of them works whichever runs first.
        if (ToolbarProvider.instance == null) {
            ToolbarProvider.instance = ToolbarProvider()
        }
        val toolbar = ToolbarProvider.instance.toolbar
        toolbar.setup(getString(R.string.add_card_title), com.bp.mobile.bpme.aus.R.drawable.ic_back, com.bp.mobile.bpme.aus.R.drawable.gradient_background, BackNavigationListener(this), 0)
        // Runs only when cardData is still null, once per view. Any other path still reaches
        // onViewReady below.
        if (cardData == null) {
            // cardData is created before any watcher is attached, so the first text callback
            // already has an object to write into.
            cardData = CardDetails()
            // setupFields must come before applyVisibility, because showFields can only reveal
            // layouts that setupFields has put into fieldLayouts.
            setupFields()
            applyVisibility()

            requireView().findViewById<AppCompatTextView>(com.bp.mobile.bpme.aus.R.id.scan_card).setOnClickListener(this)
            requireView().findViewById<CustomLoadingButton>(com.bp.mobile.bpme.aus.R.id.add_card_button).setOnClickListener(this)

            requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_expiry_date_edit_text).onFocusChangeListener = this
            requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_number_edit_text).onFocusChangeListener = this
            requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.cvv_edit_text).onFocusChangeListener = this
            requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.zip_code_edit_text).onFocusChangeListener = this
            requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.nickname_edit_text).onFocusChangeListener = this
            requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.nickname_edit_text).setOnEditorActionListener(this)

            // The number and expiry watchers go into fields so their handlers can detach them
            // later. The CVV, postal code and nickname watchers are anonymous and are never
            // detached.
            cardNumberWatcher = FormTextWatcher(requireView().findViewById(com.bp.mobile.bpme.aus.R.id.card_number_edit_text), this)
            expiryWatcher = FormTextWatcher(requireView().findViewById(com.bp.mobile.bpme.aus.R.id.card_expiry_date_edit_text), this)
            requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_number_edit_text).addTextChangedListener(cardNumberWatcher)
            requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_expiry_date_edit_text).addTextChangedListener(expiryWatcher)
            requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.cvv_edit_text).addTextChangedListener(FormTextWatcher(requireView().findViewById(com.bp.mobile.bpme.aus.R.id.cvv_edit_text), this))
            requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.zip_code_edit_text).addTextChangedListener(FormTextWatcher(requireView().findViewById(com.bp.mobile.bpme.aus.R.id.zip_code_edit_text), this))
            requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.nickname_edit_text).addTextChangedListener(FormTextWatcher(requireView().findViewById(com.bp.mobile.bpme.aus.R.id.nickname_edit_text), this))
            // The switch listener is attached last. No check change can reach the presenter before
            // the rest of the form is wired.
            requireView().findViewById<SwitchMaterial>(com.bp.mobile.bpme.aus.R.id.mark_card_default_switch).setOnCheckedChangeListener(DefaultCardListener(this))
            // Clears any loading state on the add button when the view is first set up.
            hideProgress()
        }
        (basePresenter as AddCardPresenter).onViewReady()
    }

    /**
     * Appends NicknameFilter to the filters the nickname field already has instead of replacing
     * them, so any filters set by the layout still apply. It then registers the layouts, clears
     * their errors and makes the card number text non-selectable.
     */
    open fun setupFields() {
        val nicknameField = requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.nickname_edit_text)
        val existingFilters = nicknameField.filters
        val newFilters = ArrayList<android.text.InputFilter>()
        newFilters.addAll(existingFilters)
        newFilters.add(NicknameFilter())
        nicknameField.filters = newFilters.toTypedArray()
        fieldLayouts[CardFieldType.CARDNUMBER.key] = requireView().findViewById(com.bp.mobile.bpme.aus.R.id.card_number_edit_text_layout)
        fieldLayouts[CardFieldType.SECURITYCODE.key] = requireView().findViewById(com.bp.mobile.bpme.aus.R.id.cvv_edit_text_layout)
        fieldLayouts[CardFieldType.ZIPCODE.key] = requireView().findViewById(com.bp.mobile.bpme.aus.R.id.zip_code_edit_text_layout)
        fieldLayouts[CardFieldType.EXPIRYDATE.key] = requireView().findViewById(com.bp.mobile.bpme.aus.R.id.expiry_date_edit_text_layout)
        fieldLayouts[CardFieldType.NICKNAME.key] = requireView().findViewById(com.bp.mobile.bpme.aus.R.id.nickname_edit_text_layout)
        requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.card_number_edit_text_layout).error = null
        requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.expiry_date_edit_text_layout).error = null
        requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.cvv_edit_text_layout).error = null
        requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.zip_code_edit_text_layout).error = null
        requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.nickname_edit_text_layout).error = null
        requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_number_edit_text).setTextIsSelectable(false)
    }

    /**
     * Lazily creates the shared FieldVisibility instance and reveals only the fields it lists.
     * Layouts it does not list keep whatever visibility the layout file gives them.
     */
    open fun applyVisibility() {
        if (FieldVisibility.instance == null) {
            FieldVisibility.instance = FieldVisibility()
        }
        val visibilityInstance = FieldVisibility.instance
        val visibleFields = visibilityInstance.visibleFields
        showFields(visibleFields)
    }

    /**
     * Only ever sets VISIBLE and never hides anything. Names with no entry in fieldLayouts are
     * skipped by the safe call.
     */
    final override fun showFields(fields: Set<String>) {
        for (field in fields) {
            fieldLayouts[field]?.visibility = View.VISIBLE
        }
    }

    final override fun setAddButtonEnabled(enabled: Boolean) {
        requireView().findViewById<CustomLoadingButton>(com.bp.mobile.bpme.aus.R.id.add_card_button).isEnabled = enabled
    }

    final override fun setCardNumber(cardNumber: String) {
        requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_number_edit_text).setText(cardNumber)
    }

    /**
     * Dispatches on view id. One branch starts a scan and the other submits the form.
     */
    override fun onClick(view: View) {
        if (view.id == com.bp.mobile.bpme.aus.R.id.scan_card) {
            val announcement = getString(R.string.add_card_scan_announcement)
            val context = requireContext()
            AccessibilityAnnouncer.announce(announcement, context)
            scanCard()
        } else if (view.id == com.bp.mobile.bpme.aus.R.id.add_card_button) {
            // The keyboard is hidden only while the fragment is attached, since activity can be
            // null otherwise.
            if (isAdded) {
                KeyboardUtils.hide(activity)
            }
            screenChangeListener?.onScreenChange(BasePresenterFragment.Companion::screenChangeHandler)
            // The card is submitted only through the connectivity check. submitCard receives the
            // current cardData, which is null once onDestroyView has run.
            doIfHasInternetConnectivity({
                (basePresenter as AddCardPresenter).submitCard(cardData)
            })
        }
    }

    /**
     * Starts the card.io scanner with expiry and CVV required and with manual entry, the
     * confirmation step and the logo suppressed. The presenter is told that scanning has begun.
     */
    open fun scanCard() {
        val intent = Intent(activity, CardIOActivity::class.java)
        intent.putExtra("io.card.payment.requireExpiry", true)
        intent.putExtra("io.card.payment.requireCVV", true)
        intent.putExtra("io.card.payment.suppressManual", true)
        intent.putExtra("io.card.payment.suppressConfirmation", true)
        intent.putExtra("io.card.payment.hideLogo", true)
        // onActivityResult does not compare this request code. It decides what to do by whether
        // the scan-result extra is present.
        startActivityForResult(intent, 101)
        (basePresenter as AddCardPresenter).onScanStarted(context)
        if (isAdded) {
            KeyboardUtils.hide(activity)
        }
    }

    override fun showProgress() {
        requireView().findViewById<CustomLoadingButton>(com.bp.mobile.bpme.aus.R.id.add_card_button).setLoading(true)
    }

    override fun hideProgress() {
        requireView().findViewById<CustomLoadingButton>(com.bp.mobile.bpme.aus.R.id.add_card_button).setLoading(false)
    }

    /**
     * Each setText below fires that field's watcher. The scanned number therefore passes through
     * formatCardNumber, and the expiry through the expiry formatter, before it reaches cardData
     * and the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && data.hasExtra("io.card.payment.scanResult")) {
            val scanResult: CreditCard? = data.getParcelableExtra("io.card.payment.scanResult")
            if (scanResult != null) {
                requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_number_edit_text).setText(scanResult.getFormattedCardNumber())
                requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.cvv_edit_text).setText(scanResult.cvv)
                // The presenter turns the scanned month and year into expiry text, and that text
                // then passes through the watcher formatting as well.
                val formattedExpiry = (basePresenter as AddCardPresenter).formatExpiry(scanResult.expiryMonth, scanResult.expiryYear)
                requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_expiry_date_edit_text).setText(formattedExpiry)
            }
            // Focus moves to the card number whenever the extra is present, even when it holds no
            // parsable card.
            requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_number_edit_text).requestFocus()
        }
    }

    /**
     * On focus gain, it checks the fields before the one being entered. Expiry checks the number;
     * CVV checks the number and expiry; nickname checks the number, expiry and CVV. On focus loss,
     * a field checks only itself. The postal code gaining focus and the nickname losing focus
     * trigger nothing.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val viewId = view?.id
        if (hasFocus) {
            if (viewId == com.bp.mobile.bpme.aus.R.id.card_expiry_date_edit_text) {
                (basePresenter as AddCardPresenter).validateCardNumber(cardData?.cardNumber)
                return
            }
            if (viewId == com.bp.mobile.bpme.aus.R.id.cvv_edit_text) {
                (basePresenter as AddCardPresenter).validateCardNumber(cardData?.cardNumber)
                (basePresenter as AddCardPresenter).validateExpiry(cardData?.expiryDate)
                return
            }
            if (viewId == com.bp.mobile.bpme.aus.R.id.nickname_edit_text) {
                (basePresenter as AddCardPresenter).validateCardNumber(cardData?.cardNumber)
                (basePresenter as AddCardPresenter).validateExpiry(cardData?.expiryDate)
                (basePresenter as AddCardPresenter).validateCvv(cardData)
                return
            }
            return
        }
        if (viewId == com.bp.mobile.bpme.aus.R.id.card_number_edit_text) {
            (basePresenter as AddCardPresenter).validateCardNumber(cardData?.cardNumber)
            // The layout error is read straight after validateCardNumber, so verifyCardNumber runs
            // only when that validation left no error on the field.
            if (requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.card_number_edit_text_layout).error == null) {
                (basePresenter as AddCardPresenter).verifyCardNumber(cardData?.cardNumber)
                return
            }
            return
        }
        if (viewId == com.bp.mobile.bpme.aus.R.id.card_expiry_date_edit_text) {
            (basePresenter as AddCardPresenter).validateExpiry(cardData?.expiryDate)
            return
        }
        if (viewId == com.bp.mobile.bpme.aus.R.id.cvv_edit_text) {
            (basePresenter as AddCardPresenter).validateCvv(cardData)
            return
        }
        if (viewId == com.bp.mobile.bpme.aus.R.id.zip_code_edit_text) {
            (basePresenter as AddCardPresenter).validatePostalCode(cardData?.postalCode)
        }
    }

    /**
     * Routes each watcher callback by the id of the edited view. Each branch updates cardData and
     * notifies the presenter.
     */
    final override fun onFieldTextChanged(view: View, editable: Editable) {
        val viewId = view.id
        if (viewId == com.bp.mobile.bpme.aus.R.id.card_number_edit_text) {
            val cardNumber = editable.toString()
            formatCardNumber(cardNumber)
            return
        }
        if (viewId == com.bp.mobile.bpme.aus.R.id.card_expiry_date_edit_text) {
            val expiry = editable.toString()
            // cardData stores the formatted expiry, but validateExpiry below receives the raw text
            // that was typed.
            val formattedExpiry = CardStatusHelper.formatExpiry(expiry)
            // The watcher is detached while the formatted text is written back so it does not fire again.
            requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_expiry_date_edit_text).removeTextChangedListener(expiryWatcher)
            requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_expiry_date_edit_text).setText(formattedExpiry)
            // Moves the caret to the end, because setText would otherwise leave it wherever the
            // reformatting put it.
            requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_expiry_date_edit_text).setSelection(requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_expiry_date_edit_text).text?.length ?: 0)
            cardData?.expiryDate = formattedExpiry
            (basePresenter as AddCardPresenter).onCardDataChanged(cardData)
            (basePresenter as AddCardPresenter).validateExpiry(expiry)
            requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_expiry_date_edit_text).addTextChangedListener(expiryWatcher)
            return
        }
        if (viewId == com.bp.mobile.bpme.aus.R.id.cvv_edit_text) {
            val cvv = editable.toString()
            cardData?.cvv = cvv
            (basePresenter as AddCardPresenter).onCardDataChanged(cardData)
            (basePresenter as AddCardPresenter).validateCvv(cardData)
            return
        }
        if (viewId == com.bp.mobile.bpme.aus.R.id.zip_code_edit_text) {
            val postalCode = editable.toString()
            val textInputLayout = requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.zip_code_edit_text_layout)
            // The postal code error is cleared on every keystroke. Fresh validation happens only
            // when the field loses focus.
            textInputLayout.error = null
            textInputLayout.setErrorEnabled(false)
            cardData?.postalCode = postalCode
            (basePresenter as AddCardPresenter).onCardDataChanged(cardData)
            return
        }
        if (viewId == com.bp.mobile.bpme.aus.R.id.nickname_edit_text) {
            val nickname = editable.toString()
            // cardData stores the cleaned nickname, but validateNickname receives the raw text. An
            // error therefore reflects what the user typed.
            val cleanedNickname = NicknameUtils.cleanNickname(nickname)
            cardData?.nickname = cleanedNickname.toString()
            (basePresenter as AddCardPresenter).onCardDataChanged(cardData)
            (basePresenter as AddCardPresenter).validateNickname(nickname)
        }
    }

    /**
     * The value from formatNumber is what cardData and the presenter receive. The field itself
     * shows that value with CardStatusHelper.pattern applied, so the displayed and stored forms
     * can differ.
     */
    open fun formatCardNumber(cardNumber: String) {
        val formattedNumber = CardStatusHelper.formatNumber(cardNumber)
        cardData?.cardNumber = formattedNumber

        val editText = requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_number_edit_text)
        // The watcher is detached so the setText below does not call this method again.
        editText.removeTextChangedListener(cardNumberWatcher)

        val pattern = CardStatusHelper.pattern
        val patternedText = CardStatusHelper.applyPattern(formattedNumber, pattern)

        editText.setText(patternedText)
        val length = editText.text?.length ?: 0
        editText.setSelection(length)

        editText.addTextChangedListener(cardNumberWatcher)
        (basePresenter as AddCardPresenter).onCardDataChanged(cardData)

        val textInputLayout = requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.card_number_edit_text_layout)
        // Any card number error is cleared on each edit. The presenter then receives
        // onCardDataChanged followed by onCardNumberChanged.
        textInputLayout.setErrorEnabled(false)
        textInputLayout.error = null

        (basePresenter as AddCardPresenter).onCardNumberChanged(formattedNumber)
    }

    /**
     * Returns false for any view except the nickname field, so those keep the default editor
     * handling. For the nickname it returns true for every action, but only IME_ACTION_DONE does
     * any work.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (view == null || view.id != com.bp.mobile.bpme.aus.R.id.nickname_edit_text) {
            return false
        }

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.clearFocus()
            if (isAdded) {
                KeyboardUtils.hide(activity)
            }

            // Submission happens only when the presenter has enabled the add button, through the
            // same path the button click uses.
            if (requireView().findViewById<CustomLoadingButton>(com.bp.mobile.bpme.aus.R.id.add_card_button).isEnabled) {
                if (isAdded) {
                    KeyboardUtils.hide(activity)
                }
                screenChangeListener?.onScreenChange(BasePresenterFragment.Companion::screenChangeHandler)
                doIfHasInternetConnectivity({
                    (basePresenter as AddCardPresenter).submitCard(cardData)
                })
            }
        }
        return true
    }

    final override fun setExpiryError() {
        requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.expiry_date_edit_text_layout).setError("Please enter a valid expiry date.")
    }

    /**
     * The presenter's isAmex flag chooses between the two resource messages.
     */
    override fun setCvvError(isAmex: Boolean) {
        val errorText = if (isAmex) {
            getString(R.string.add_card_cvv_error_amex)
        } else {
            getString(R.string.add_card_cvv_error)
        }
        requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.cvv_edit_text_layout).error = errorText
    }

    final override fun clearCvvError() {
        val textInputLayout = requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.cvv_edit_text_layout)
        // Disabling the error as well as clearing its text hides the error line, rather than
        // leaving an empty message.
        textInputLayout.setErrorEnabled(false)
        textInputLayout.error = null
    }

    final override fun setZipError() {
        requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.zip_code_edit_text_layout).setError("Post Code")
    }

    final override fun clearZipError() {
        val textInputLayout = requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.zip_code_edit_text_layout)
        textInputLayout.error = null
        textInputLayout.setErrorEnabled(false)
    }

    /**
     * A true flag sets the literal message and enables the error. A false flag clears the text and
     * disables the error.
     */
    final override fun setNicknameError(showError: Boolean) {
        val textInputLayout = requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.nickname_edit_text_layout)
        val errorText = if (showError) {
            "Card nick name must contain at least 1 letter."
        } else {
            null
        }
        textInputLayout.error = errorText
        textInputLayout.setErrorEnabled(showError)
    }

    /**
     * Calendar.MONTH is zero-based, so one is added; for example, March is 2 and becomes 3. The
     * year string is cut after its first two characters, so 2027 becomes "27". Setting the text
     * fires the expiry watcher, which reformats the value and stores it in cardData.
     */
    final override fun setExpiryDate(expiryCalendar: java.util.Calendar?) {
        val expiryEditText = requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.card_expiry_date_edit_text)
        val expiryString = getString(R.string.add_card_expiry_format)
        val month = expiryCalendar?.let { it.get(java.util.Calendar.MONTH) + 1 }
        val yearString = expiryCalendar?.get(java.util.Calendar.YEAR).toString()
        val lastTwoDigits = yearString.substring(2)
        val formattedExpiry = String.format(expiryString, month, lastTwoDigits)
        expiryEditText.setText(formattedExpiry)
        val textInputLayout = requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.expiry_date_edit_text_layout)
        textInputLayout.error = null
        textInputLayout.setErrorEnabled(false)
    }

    final override fun setCvvHint(hint: String) {
        requireView().findViewById<BPSecureTextInputEditText>(com.bp.mobile.bpme.aus.R.id.cvv_edit_text).hint = hint
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE keeps the card form out of screenshots and non-secure displays while the
        // fragment is shown. onDestroyView clears it.
        activity?.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)

        if (ToolbarProvider.instance == null) {
            ToolbarProvider.instance = ToolbarProvider()
        }
        // The toolbar back action is rebound on every resume.
        ToolbarProvider.instance.toolbar.setup { navigateBack() }

        if (accountAdded) {
            (basePresenter as AddCardPresenter).onResumed()
        }
        KeyboardUtils.hide(activity)
    }

    /**
     * Resetting cardData to null lets the next onViewCreated redo the full setup for the new view.
     * It also unbinds the toolbar and records the screen with ScreenTracker.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cardData = null
        activity?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        if (ToolbarProvider.instance == null) {
            ToolbarProvider.instance = ToolbarProvider()
        }
        ToolbarProvider.instance.toolbar.setup(null)
        ScreenTracker.track(ScreenTracker.Kind.ADD_CARD)
    }

    /**
     * Does nothing once the fragment is detached. With the flag set, it pops back to the entry
     * named after MprFragment and removes that entry too (POP_BACK_STACK_INCLUSIVE). Otherwise it
     * pops a single entry.
     */
    fun navigateBack() {
        val activity = activity ?: return
        if (isFromMprScreen) {
            activity.supportFragmentManager.popBackStackImmediate(MprFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            activity.supportFragmentManager.popBackStack()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same "ACCOUNT_ADDED" key that onCreate reads back.
        outState.putBoolean("ACCOUNT_ADDED", accountAdded)
    }

    final override fun setCardNumberError() {
        val textInputLayout = requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.card_number_edit_text_layout)
        textInputLayout.error = getString(R.string.add_card_number_error)
        // An invalid number also hides the card brand image, through setCardImage(null).
        setCardImage(null)
    }

    final override fun clearCardNumberError() {
        val textInputLayout = requireView().findViewById<BpTextInputLayout>(com.bp.mobile.bpme.aus.R.id.card_number_edit_text_layout)
        textInputLayout.setErrorEnabled(false)
        textInputLayout.error = null
    }

    final override fun setPaymentDown(shouldShow: Boolean, statusText: String?) {
        if (shouldShow) {
            val defaultText = getString(R.string.payment_methods_info_default)
            // A null or empty status text falls back to the default resource string.
            val displayText = if (statusText.isNullOrEmpty()) defaultText else statusText
            val paymentDownView = requireView().findViewById<AppCompatTextView>(com.bp.mobile.bpme.aus.R.id.bp_card_payment_down)
            paymentDownView.text = displayText
            paymentDownView.visibility = View.VISIBLE
        } else {
            requireView().findViewById<AppCompatTextView>(com.bp.mobile.bpme.aus.R.id.bp_card_payment_down).visibility = View.GONE
        }
    }

    /**
     * A non-null value is used as an image resource and shows the image view. A null value hides
     * the view.
     */
    final override fun setCardImage(vPay: Int?) {
        var target: AppCompatImageView? = null
        if (vPay != null) {
            target = requireView().findViewById<AppCompatImageView>(com.bp.mobile.bpme.aus.R.id.card_number_image_view)
            target.setImageResource(vPay)
            target.visibility = View.VISIBLE
        }
        if (target == null) {
            requireView().findViewById<AppCompatImageView>(com.bp.mobile.bpme.aus.R.id.card_number_image_view).visibility = View.GONE
        }
    }
}
