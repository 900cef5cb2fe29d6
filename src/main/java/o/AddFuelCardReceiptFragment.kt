/*
 * Runs a form with three fields: a card number, a card name and a receipt email. Watchers on the
 * fields call onViewTextChanged, which reformats the card number, stores accepted values in
 * presenterHolder and asks the presenter, cast to AddFuelCardPresenterContract, to validate and
 * refresh the form state. Focus changes on the card number and email fields also trigger
 * validation. The CardEntryView methods clear or show field errors and enable or disable the add
 * button. Set-up needs the view, so it runs in onViewCreated after initView has given the
 * presenter this fragment.
 */
package o

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpTextInputLayout
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Each handler finds its widgets again by id through requireView, so every callback here may only
 * run while the fragment has a view.
 */
class AddFuelCardReceiptFragment : BaseFragment<BasePresenter>(), View.OnFocusChangeListener, CardEntryView,
    View.OnClickListener, ViewTextWatcher.Listener {


    companion object {
        fun newInstance(): AddFuelCardReceiptFragment {
            return AddFuelCardReceiptFragment()
        }
    }

    /**
     * Each call builds a new AddFuelCardReceiptPresenter with a new FuelCardFormValidator. The
     * rest of the class casts basePresenter to AddFuelCardPresenterContract, so the presenter
     * built here must implement it.
     */
    override fun getPresenter(): BasePresenter {
        return AddFuelCardReceiptPresenter(FuelCardFormValidator())
    }

    /**
     * Collects the card number, email and name as they are accepted. It is null until the first
     * onViewCreated, and the safe calls below skip storing until then.
     */
    private var presenterHolder: FuelCard? = null
    /**
     * The card number watcher is kept so it can be detached and reattached around the reformatting
     * in onViewTextChanged; the other two are kept alongside it.
     */
    private var cardNumberWatcher: ViewTextWatcher? = null
    private var nameWatcher: ViewTextWatcher? = null
    private var emailWatcher: ViewTextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_fuel_card_receipt_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (basePresenter as AddFuelCardPresenterContract).initView(this)

        // Set-up runs for every new view, so the toolbar, listeners and watchers are attached
        // once per view. presenterHolder is created once per fragment instance.
        if (presenterHolder == null) presenterHolder = FuelCard()
        run {
            // ServiceLocator is created on demand, so the !! on the next line reaches an instance.
            if (ServiceLocator.instance == null){
                ServiceLocator.instance = ServiceLocator()
            }
            ServiceLocator.instance!!.communicationApi.setToolbar(
                getString(R.string.fuel_card_receipt_form_title) ,
                R.drawable.ic_back
            )
            // Both input layouts begin each new view with their error text cleared and error
            // display turned off.
            val textInputCardNumber: BpTextInputLayout =
                requireView().findViewById<View>(R.id.text_input_layout_card_number) as BpTextInputLayout
            textInputCardNumber.error = null
            textInputCardNumber.isErrorEnabled = false

            val textInputEmail: BpTextInputLayout =
                requireView().findViewById<View>(R.id.text_input_layout_email_receipt) as BpTextInputLayout
            textInputEmail.error = null
            textInputEmail.isErrorEnabled = false

            // Each watcher is bound to one field and reports changes to this fragment through
            // onViewTextChanged.
            val cardNumber = requireView().findViewById<TextInputEditText>(R.id.text_input_card_number)
            cardNumberWatcher = ViewTextWatcher(cardNumber, this)
            val email = requireView().findViewById<TextInputEditText>(R.id.text_input_email_receipt)
            emailWatcher = ViewTextWatcher(email, this)
            val name = requireView().findViewById<TextInputEditText>(R.id.text_input_card_name)
            nameWatcher = ViewTextWatcher(name, this)

            requireView().findViewById<AppCenterEventButton>(R.id.btn_add_fuel_card)
                .setOnClickListener(this)
            requireView().findViewById<SwitchMaterial>(R.id.btn_toggle_set_default_payment_method)
                .setOnClickListener(this)

            // Only the email and card number fields get this focus listener, so the name is never
            // validated on focus.
            val editTextEmail: TextInputEditText =
                requireView().findViewById(R.id.text_input_email_receipt) as TextInputEditText
            editTextEmail.onFocusChangeListener = this
            val editTextNumber: TextInputEditText =
                requireView().findViewById(R.id.text_input_card_number) as TextInputEditText
            editTextNumber.onFocusChangeListener = this
            (requireView().findViewById(R.id.text_input_card_number) as TextInputEditText).addTextChangedListener(
                cardNumberWatcher
            )
            (requireView().findViewById(R.id.text_input_email_receipt) as TextInputEditText).addTextChangedListener(
                emailWatcher
            )
            (requireView().findViewById(R.id.text_input_card_name) as TextInputEditText).addTextChangedListener(
                nameWatcher
            )

        }
    }

    /**
     * Registers the screen name when the fragment attaches, before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("au_add_fuel_card_screen")
    }

    /**
     * Views are matched by identity against fresh lookups. The add button hides the keyboard and
     * opens the app.AddFuelCardFragment screen with a fade.
     */
    override fun onClick(v: View?) {
        when (v) {
            requireView().findViewById<AppCenterEventButton>(R.id.btn_add_fuel_card) -> {
                hideKeyboard()
                if (ServiceLocator.instance == null){
                    ServiceLocator.instance = ServiceLocator()
                }
                ServiceLocator.instance!!.communicationApi.replaceFragment(
                    app.AddFuelCardFragment.newInstance() as Fragment,
                    true,
                    false,
                    TransitionType.FADE
                )

            }
            requireView().findViewById<SwitchMaterial>(R.id.btn_toggle_set_default_payment_method) -> {
            }
        }
    }

    /**
     * Runs both when a field gains focus and when it loses it. hasFocus is not checked, so a
     * non-empty trimmed value is validated in either case, and an empty field is left alone.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {

        when (v) {
            requireView().findViewById<TextInputEditText>(R.id.text_input_card_number) -> {
                val number: String =
                    requireView().findViewById<TextInputEditText>(R.id.text_input_card_number).text.toString().trim()
                if (number.isNotEmpty()) {
                    (basePresenter as AddFuelCardPresenterContract).validateCardNumber(number)
                }
            }
            requireView().findViewById<TextInputEditText>(R.id.text_input_email_receipt) -> {
                val email: String =
                    requireView().findViewById<TextInputEditText>(R.id.text_input_email_receipt).text.toString().trim()
                if (email.isNotEmpty()) {
                    (basePresenter as AddFuelCardPresenterContract).validateEmail(email)
                }
            }
        }
    }

    /**
     * Every change on any of the three fields ends with updateFormState. It receives the spaced
     * card number text and the untrimmed email text as they stand in the fields.
     */
    override fun onViewTextChanged(view: View, group: Editable) {
        // number is assigned only in the email branch, where it holds the trimmed address.
        val number: String

        when (view) {
            requireView().findViewById<TextInputEditText>(R.id.text_input_card_number) -> {
                // Any earlier card number error is cleared as soon as the text changes, before the
                // new value is validated.
                requireView().findViewById<BpTextInputLayout>(R.id.text_input_layout_card_number).error =
                    null
                val card: String = CardFormatUtils.cleanCardNumber(group.toString())
                resources
                // Only a cleaned value of exactly 17 characters reaches presenterHolder. Shorter
                // or longer input is still spaced and validated but not stored, so the holder
                // keeps the last 17 character number.
                if (card.length == 17) {
                    presenterHolder?.setCardNumber(card)
                }
                // setText below would report the formatted text to this watcher as a new change
                // and re-enter this method. The watcher is therefore removed first and added back
                // once the text and cursor are set.
                requireView().findViewById<TextInputEditText>(R.id.text_input_card_number).removeTextChangedListener(
                    cardNumberWatcher
                )
                // Spaces go before the 6th and the 13th digit of every 17 digit block
                var cardNumberWithSpaces = ""
                // For 12345678901234567 the loop yields "12345 6789012 34567". An 18th digit, at
                // index 17, gets no space because 17 % 17 is 0.
                for (i in 0..card.length - 1) {
                    resources
                    val offset = 17
                    if (i%offset==5) cardNumberWithSpaces+=" "
                    else {
                        resources
                        if (i%offset==12) cardNumberWithSpaces+=" "
                    }
                    cardNumberWithSpaces = cardNumberWithSpaces.plus(card[i])
                }
                requireView().findViewById<TextInputEditText>(R.id.text_input_card_number).setText(
                    cardNumberWithSpaces
                )
                // setText leaves the cursor at the start, so it is moved to the end of the spaced
                // text and typing continues in order.
                requireView().findViewById<TextInputEditText>(R.id.text_input_card_number)
                    .setSelection(requireView().findViewById<TextInputEditText>(R.id.text_input_card_number).text.toString().length)
                requireView().findViewById<TextInputEditText>(R.id.text_input_card_number).addTextChangedListener(
                    cardNumberWatcher
                )
                (basePresenter as AddFuelCardPresenterContract).validateCardNumber(card)
                // Error text and error display are reset after validateCardNumber returns, so the
                // field ends each change with no error showing.
                requireView().findViewById<BpTextInputLayout>(R.id.text_input_layout_card_number).error =
                    null
                requireView().findViewById<BpTextInputLayout>(R.id.text_input_layout_card_number).isErrorEnabled =
                    false

            }
            requireView().findViewById<TextInputEditText>(R.id.text_input_email_receipt) -> {
                // An address is validated and stored only when it matches Patterns.EMAIL_ADDRESS
                // or the field is empty. A partly typed address does neither, so presenterHolder
                // keeps the last matching or empty value. The match is tested on the untrimmed
                // text, and trimming happens only afterwards.
                if (Patterns.EMAIL_ADDRESS.matcher(group.toString()).matches()) {
                    number = group.toString().trim()
                    (basePresenter as AddFuelCardPresenterContract).validateEmail(number)
                    presenterHolder?.setEmail(number)
                } else if (group.toString().isEmpty()) {
                    number = group.toString().trim()
                    (basePresenter as AddFuelCardPresenterContract).validateEmail(number)
                    presenterHolder?.setEmail(number)
                }
            }
            // The name is stored untrimmed on every change, with no validation.
            requireView().findViewById<TextInputEditText>(R.id.text_input_card_name) -> {
                presenterHolder?.setCardName(group.toString())
            }
        }
        if (Patterns.EMAIL_ADDRESS.matcher(
                requireView().findViewById<TextInputEditText>(R.id.text_input_email_receipt).text.toString()
            ).matches()
        ) {
            requireView().findViewById<TextInputEditText>(R.id.text_input_card_number).text
            resources
        }
        (basePresenter as AddFuelCardPresenterContract).updateFormState(
            requireView().findViewById<TextInputEditText>(R.id.text_input_card_number).text.toString(),
            requireView().findViewById<TextInputEditText>(R.id.text_input_email_receipt).text.toString()
        )
    }


    /**
     * While the add button is disabled it receives no clicks, so the navigation in onClick cannot
     * start.
     */
    override fun setSubmitEnabled(enable: Boolean) {
        requireView().findViewById<AppCenterEventButton>(R.id.btn_add_fuel_card).isEnabled = enable
    }

    /**
     * Clears the card number error and turns error display off, the same reset that onViewCreated
     * performs.
     */
    override fun showCardNumberError() {
        val textInputCardNumber: BpTextInputLayout =
            requireView().findViewById<View>(R.id.text_input_layout_card_number) as BpTextInputLayout

        textInputCardNumber.error = null
        textInputCardNumber.isErrorEnabled = false
    }

    /**
     * Shows a fixed message under the card number, sets the entered text to dark grey and turns
     * error display on.
     */
    override fun showCardNumberInvalid() {
        val textInputCardNumber: TextInputLayout =
            requireView().findViewById<View>(R.id.text_input_layout_card_number) as TextInputLayout
        requireActivity()
        textInputCardNumber.error = "Please enter a valid card number"

        val editTextNumber: TextView =
            requireView().findViewById<View>(R.id.text_input_card_number) as TextView
        resources
        editTextNumber.setTextColor(Color.DKGRAY)
        textInputCardNumber.isErrorEnabled = true
    }

    /**
     * Clears the email error and its display, mirroring showCardNumberError.
     */
    override fun showEmailError() {
        val textInputEmailCard: BpTextInputLayout =
            requireView().findViewById<BpTextInputLayout>(R.id.text_input_layout_email_receipt) as BpTextInputLayout

        textInputEmailCard.error = null
        textInputEmailCard.isErrorEnabled = false
    }

    /**
     * Email counterpart of showCardNumberInvalid, with its own fixed message and the same grey
     * text colour.
     */
    override fun showEmailInvalid() {
        val textInputEmailCard: TextInputLayout =
            requireView().findViewById(R.id.text_input_layout_email_receipt) as TextInputLayout
        requireActivity()

        textInputEmailCard.error = "Please enter a valid email address"
        val editTextEmail: TextView =
            requireView().findViewById<View>(R.id.text_input_email_receipt) as TextView
        resources
        editTextEmail.setTextColor(Color.DKGRAY)
        textInputEmailCard.isErrorEnabled = true
    }
}
