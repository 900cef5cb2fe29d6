/*
 * Runs the edit screen for a saved fuel card. When the view is created it fills a card (number,
 * name, e-mail, default flag), shows the number masked and read-only, and wires text, focus, check
 * and click listeners to the fields and buttons. Each change to the name, the e-mail or the
 * default switch sends the draft's values beside the current field values to the presenter's
 * checkForChanges. E-mail input also goes through validateEmail. The fragment hands itself to the
 * presenter in initView and takes the answers through its view callbacks, such as
 * setSaveButtonEnabled and showEmailError. Removing the card asks for confirmation first, and only
 * then closeScreen pops the back stack.
 */
package o

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.transition.Slide
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import app.AnalyticsLogger
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpTextInputLayout
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText

class FuelCardDetailsEditFragment : BaseFragment<BasePresenter>(),
        View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener,
        EditFuelCardView,
        View.OnClickListener,
        ViewTextWatcher.Listener {

    /**
     * Builds a new presenter with a fresh form validator each time it is called.
     */
    override fun getPresenter(): BasePresenter =
        EditFuelCardPresenterImpl(FormValidationImpl())

    /**
     * Kept in fields so onDestroyView can drop them together with the view.
     */
    private var emailWatcher: ViewTextWatcher? = null
    private var cardNameWatcher: ViewTextWatcher? = null

    /**
     * Holds the values the screen opened with, which the change checks compare against. It must be
     * assigned in onViewCreated before any listener fires, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var draft: FuelCardDetails

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_fuel_card_details_edit,
            container,
            false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (basePresenter as EditFuelCardPresenter).initView(this)

        // Title text passed to the shared header.
        val url = getString(R.string.fuel_card_edit_title)

        // Creates the shared coordinator on first use so the header call has an instance to reach.
        if (AppCoordinator.instance == null) {
            AppCoordinator.instance = AppCoordinator()
        }
        AppCoordinator.instance!!.communicationApi.updateHeader(url)

        setHasOptionsMenu(true)

        draft = FuelCardDetails()


        // Starts both layouts with no error shown, whatever state a reused layout had.
        findViewById<BpTextInputLayout>(R.id.text_input_layout_card_number)!!.let {
            it.error = null
            it.isErrorEnabled = false
        }

        findViewById<BpTextInputLayout>(R.id.text_input_layout_email_receipt)!!.apply {
            error = null
            isErrorEnabled = false
        }

        // One watcher per field, each reporting back to onAfterTextChanged with its own view, so
        // the callback can tell the fields apart.
        emailWatcher = ViewTextWatcher(findViewById<TextInputEditText>(R.id.text_input_email_receipt)!!, this)
        cardNameWatcher = ViewTextWatcher(findViewById<TextInputEditText>(R.id.text_input_card_name)!!, this)


        findViewById<AppCenterEventButton>(R.id.btn_save_changes)!!.apply {
            setOnClickListener(this@FuelCardDetailsEditFragment)
        }

        findViewById<AppCenterEventButton>(R.id.btn_remove_fuel_card)!!.setOnClickListener(this)

        findViewById<SwitchMaterial>(R.id.btn_toggle_set_default_payment_method)!!.setOnCheckedChangeListener(this)

        // Validates the e-mail whenever that field gains or loses focus.
        findViewById<TextInputEditText>(R.id.text_input_email_receipt)!!.onFocusChangeListener = this
        findViewById<TextInputEditText>(R.id.text_input_email_receipt)!!.addTextChangedListener(emailWatcher)
        findViewById<TextInputEditText>(R.id.text_input_card_name)!!.addTextChangedListener(cardNameWatcher)


        // Sample card data
        draft = FuelCardDetails()

        draft.setCardNumber("12345678912345678")
        draft.setCardName("Test Card (Edit)")
        draft.setEmail("sample.user@example.com")
        draft.setDefault(true)

        val number = draft.getCardNumber()

        var customCardText = ""

        // Masks the middle digits and groups the 17-digit number for display
        if (number.length == 17) {

            // Worked example: "12345678912345678" becomes "12345xxxxxxx45678" (indices 5 to 11
            // hidden), then spaces are added before indices 5 and 12, giving "12345 xxxxxxx
            // 45678". For any other length the text stays empty.
            val originalPAN = StringBuilder(number)

            for (i in 5..11) {
                originalPAN.setCharAt(i, 'x')
            }

            val sb = StringBuilder()
            for (i in 0 until originalPAN.toString().length) {
                // Since i never reaches 17 here, i % 17 equals i, so spaces fall only before
                // positions 5 and 12.
                if (i % 17 == 5 || i % 17 == 12) {
                    sb.append(' ')
                }
                sb.append(originalPAN.toString()[i])
            }

            customCardText = sb.toString()
        }


        // The text set here is what the card number check below reads.
        findViewById<TextInputEditText>(R.id.text_input_card_number)!!.setText(customCardText)

        if (!draft.getCardName().isNullOrEmpty()) {
            findViewById<TextInputEditText>(R.id.text_input_card_name)!!.setText(draft.getCardName())
        }

        if (!draft.getEmail().isNullOrEmpty()) {
            findViewById<TextInputEditText>(R.id.text_input_email_receipt)!!.setText(draft.getEmail())
        }

        // Setting isChecked to true from false fires onCheckedChanged, registered above, so a
        // change check runs at once against the draft.
        if (draft.isDefault()) {
            findViewById<SwitchMaterial>(R.id.btn_toggle_set_default_payment_method)!!.isChecked = true
        }

        // Skipped when the number was not 17 digits, because the masked text is then empty.
        if (findViewById<TextInputEditText>(R.id.text_input_card_number)!!.text.toString().trim().isNotEmpty()) {
            (basePresenter as EditFuelCardPresenter).checkCardNumber(findViewById<TextInputEditText>(R.id.text_input_card_number)!!.text.toString())
        }


        // These three flags make the number display-only: it takes no focus and shows no cursor.
        findViewById<TextInputEditText>(R.id.text_input_card_number)!!.isFocusable = false
        findViewById<TextInputEditText>(R.id.text_input_card_number)!!.isCursorVisible = false
        findViewById<TextInputEditText>(R.id.text_input_card_number)!!.isFocusableInTouchMode = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set at attach, which comes before any view is created.
        setScreenName("au_edit_fuel_card_screen")
    }

    /**
     * Tells the buttons apart by comparing the clicked view with each one looked up in the layout.
     */
    override fun onClick(view: View?) {
        if (view == findViewById<AppCenterEventButton>(R.id.btn_save_changes)) {
            hideKeyboard()
            Toast.makeText(requireContext(), "API Implementation To:Do", Toast.LENGTH_SHORT).show()
        } else if (view == findViewById<AppCenterEventButton>(R.id.btn_remove_fuel_card)) {
            // Confirm runs DeleteFuelCardListener, which calls closeScreen. Cancel only dismisses
            // the dialog, and so does a tap outside it, because it is cancelable.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.fuel_card_remove_title)
                .setMessage(R.string.fuel_card_remove_message)
                .setCancelable(true)
                .setPositiveButton(R.string.fuel_card_remove_confirm, DeleteFuelCardListener(this))
                .setNegativeButton(R.string.fuel_card_remove_cancel, DismissDialogListener)
                .create()
                .show()
        }
    }

    /**
     * Passes three pairs (saved name and current name, saved e-mail and current e-mail, saved and
     * current default flag), trimming the text values before they are sent.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        (basePresenter as EditFuelCardPresenter).checkForChanges(draft.getCardName().trim(), findViewById<TextInputEditText>(R.id.text_input_card_name)!!.text.toString().trim(), draft.getEmail().trim(), findViewById<TextInputEditText>(R.id.text_input_email_receipt)!!.text.toString().trim(), draft.isDefault(), findViewById<SwitchMaterial>(R.id.btn_toggle_set_default_payment_method)!!.isChecked)
    }


    /**
     * Fires both on gaining and on losing focus. An empty field is never sent for validation here.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (view == findViewById<TextInputEditText>(R.id.text_input_email_receipt)) {

            val textToBeChecked = findViewById<TextInputEditText>(R.id.text_input_email_receipt)!!.text.toString().trim()


            if (textToBeChecked.isNotEmpty()) {
                (basePresenter as EditFuelCardPresenter).validateEmail(textToBeChecked)
            }
        }
    }

    override fun onAfterTextChanged(view: View, s: Editable) {
        if (view == findViewById<TextInputEditText>(R.id.text_input_email_receipt)) {
            if (!Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()) {
                if (s.toString().isEmpty()) {
                    (basePresenter as EditFuelCardPresenter).validateEmail(s.toString().trim())
                }
            } else {
                (basePresenter as EditFuelCardPresenter).validateEmail(s.toString().trim())
            }

            (basePresenter as EditFuelCardPresenter).checkForChanges(draft.getCardName().trim(), findViewById<TextInputEditText>(R.id.text_input_card_name)!!.text.toString().trim(), draft.getEmail().trim(), findViewById<TextInputEditText>(R.id.text_input_email_receipt)!!.text.toString().trim(), draft.isDefault(), findViewById<SwitchMaterial>(R.id.btn_toggle_set_default_payment_method)!!.isChecked)
        } else if (view == findViewById<TextInputEditText>(R.id.text_input_card_name)) {
            (basePresenter as EditFuelCardPresenter).checkForChanges(draft.getCardName().trim(), findViewById<TextInputEditText>(R.id.text_input_card_name)!!.text.toString().trim(), draft.getEmail().trim(), findViewById<TextInputEditText>(R.id.text_input_email_receipt)!!.text.toString().trim(), draft.isDefault(), findViewById<SwitchMaterial>(R.id.btn_toggle_set_default_payment_method)!!.isChecked)
        }
    }

    /**
     * Also driven by the form checks, since showValidationError in EditFuelCardView enables the
     * button only when no error is shown.
     */
    override fun setSaveButtonEnabled(shouldEnableButton: Boolean) {
        findViewById<AppCenterEventButton>(R.id.btn_save_changes)!!.isEnabled = shouldEnableButton
    }

    /**
     * Clears the message and then disables the error area, which undoes what showEmailError sets.
     */
    override fun hideEmailError() {
        findViewById<BpTextInputLayout>(R.id.text_input_layout_email_receipt)!!.error = null
        findViewById<BpTextInputLayout>(R.id.text_input_layout_email_receipt)!!.isErrorEnabled = false
    }

    override fun showEmailError() {
        requireActivity()
        // The message is set before the error is enabled. The field text is also turned dark grey.
        findViewById<BpTextInputLayout>(R.id.text_input_layout_email_receipt)!!.error = "Please enter a valid email address"
        resources
        findViewById<TextInputEditText>(R.id.text_input_email_receipt)!!.setTextColor(Color.DKGRAY)
        findViewById<BpTextInputLayout>(R.id.text_input_layout_email_receipt)!!.isErrorEnabled = true
    }

    /**
     * Does nothing once the fragment is detached, so a late dialog callback is harmless. It pops
     * back to the navigator's tag, including that entry itself, then sets a bottom slide
     * transition and updates the navigator's visibility.
     */
    override fun closeScreen() {
        if (isAdded) {
            activity?.supportFragmentManager?.let { fragmentManager ->
                if (AppCoordinator.instance == null) {
                    AppCoordinator.instance = AppCoordinator()
                }
                fragmentManager.popBackStack(AppCoordinator.instance!!.navigator.backStackTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            enterTransition = Slide(Gravity.BOTTOM)

            if (AppCoordinator.instance == null) {
                AppCoordinator.instance = AppCoordinator()
            }
            AppCoordinator.instance!!.navigator.updateVisibility(true, false, false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_close_screen, menu)
    }

    /**
     * Logs the analytics event before handing the close to the presenter, and returns true so the
     * item counts as handled. Any other item goes to the base handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_action_close_screen -> {
                AnalyticsLogger.logEvent(getString(R.string.event_logout), requireContext())
                (basePresenter as EditFuelCardPresenter).onCloseClicked()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun showProgress() {}

    override fun hideProgress() {}

    override fun onSaveResult(success: Boolean) {}

    /**
     * Drops the fragment's references to the watchers before the base class tears the view down.
     */
    override fun onDestroyView() {
        emailWatcher = null
        cardNameWatcher = null
        super.onDestroyView()
    }

    // Looks up a view in this fragment's layout, or null when there is no layout
    private fun <T : View> findViewById(id: Int): T? = view?.findViewById(id)

    companion object
}
