/*
 * Shows a redeem screen where the user either picks a fixed discount option or types a custom
 * amount, and passes the choice to the redeem presenter for checking and redemption. The fragment
 * is a passive view. onViewCreated binds it to the presenter, wires the text watcher, the clear
 * and confirm clicks and the radio changes, then calls onViewReady so the presenter can fill the
 * labels through setPointsOptions and preselect a radio through the check methods. Typed text goes
 * through the watcher to onAmountChanged. The presenter answers with showCustomAmount or one of
 * the error methods, which toggle the error and hint layouts and the confirm button.
 * selectedAmount, set by a radio change or by confirm, is what gets sent to redeem.
 */
package app

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton

/**
 * The Redeem page.
 * The user is given redeem options 10, 25 or Max off.
 * Or the users can enter custom discount amount.
 */
class RedeemAmountFragment : BaseFragment<BasePresenter>(), RedeemView, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Stores the worth value from setPointsOptions and becomes selectedAmount when the max-off
     * radio is checked. It is null until setPointsOptions runs.
     */
    private var maxDiscount: String? = null
    /**
     * Written by the fixed-option radio branches and by confirm when the field has text. Confirm
     * reads it, so one of those paths must run before confirm is clicked.
     */
    private lateinit var selectedAmount: String

    /**
     * The cast succeeds only if the base class's presenter is a RedeemPresenter.
     */
    private val redeemPresenter: RedeemPresenter
        get() = basePresenter as RedeemPresenter

    /**
     * The view lookup is passed as a lambda, which puts off requireView until the watcher uses it.
     * Calling it while fields are initialised would throw, because no view exists yet.
     */
    private val amountWatcher: TextWatcher = AmountTextWatcher({ requireView().findViewById<AppCompatEditText>(R.id.custom_amount) }, (object : AmountTextWatcher.Listener {
        override fun onTextChanged(view: View, text: Editable) {
            // Each edit reaches the presenter as a plain string, and the presenter decides which
            // show or hide callback to send back.
            redeemPresenter.onAmountChanged(text.toString())
        }
    }))

    /**
     * Builds a fresh presenter and repository on the host context. requireContext throws if this
     * is called before the fragment is attached.
     */
    override fun getPresenter(): BasePresenter =
        RedeemPresenterImpl(requireContext(),
                RedeemRepository(requireContext()))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.store_payment_redeem_page, container, false)
        // Creates the shared toolbar holder on first use, so the !! on the next line does not
        // throw.
        if (ProfileToolbar.instance == null) {
            ProfileToolbar.instance = ProfileToolbar()
        }
        ProfileToolbar.instance!!.header.setup(getString(R.string.redeem_qantas_points_heading), R.drawable.ic_back, R.drawable.gradient_background)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter gets its view first. onViewReady runs last, so any radio the presenter
        // checks then fires onCheckedChanged with the listeners already attached.
        redeemPresenter.initView(this)

        view.findViewById<AppCompatEditText>(R.id.custom_amount).addTextChangedListener(amountWatcher)

        view.findViewById<View>(R.id.clear_text).setOnClickListener(this)
        view.findViewById<View>(R.id.confirm_button).setOnClickListener(this)
        view.findViewById<RadioGroup>(R.id.radio_group_qantas_points).setOnCheckedChangeListener(this)

        redeemPresenter.onViewReady()
    }

    override fun onClick(view: View) {
        var customAmount = false
        // Clearing empties the field, hides the error and shows the hint. Confirm stays disabled
        // until a new amount is validated.
        if (view.id == R.id.clear_text) {
            requireView().findViewById<AppCompatEditText>(R.id.custom_amount).text?.clear()
            requireView().findViewById<ConstraintLayout>(R.id.min_amount_layout).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.redeem_qantas_points_text_layout).visibility = View.VISIBLE
            requireView().findViewById<CustomLoadingButton>(R.id.confirm_button).isEnabled = false
            return
        } else if (view.id == R.id.confirm_button) {
            // A non-empty field overrides any radio choice. For example, typing "40" sends
            // redeem("40", true), while an empty field sends the last radio amount with false.
            if (!AmountUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.custom_amount).text.toString())) {
                customAmount = true
                selectedAmount = requireView().findViewById<AppCompatEditText>(R.id.custom_amount).text.toString()
            }
            redeemPresenter.redeem(selectedAmount, customAmount)
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Clearing the field on every radio change stops a leftover typed amount from overriding
        // the new choice at confirm.
        requireView().findViewById<AppCompatEditText>(R.id.custom_amount).setText(null)
        when (checkedId) {
            // The custom branch leaves selectedAmount unchanged and disables confirm, which stays
            // off until hideMinAmountError enables it.
            R.id.qantas_points_custom_amount -> {
                requireView().findViewById<View>(R.id.custom_amount_row_separator).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.custom_amount_frame_layout).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.min_amount_layout).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.redeem_qantas_points_text_layout).visibility = View.VISIBLE
                requireView().findViewById<AppCompatEditText>(R.id.custom_amount).requestFocus()
                val maxOff = 100
                val maxOffPerDay = 300
                // With the two constants this reads "...up to $100 off in a single transaction, up
                // to maximum of $300 per day."; resetRedeemView builds the same text.
                requireView().findViewById<TextView>(R.id.redeem_qantas_points_text).text = StringBuilder().append("You can redeem your Qantas Points for up to $")
                        .append(maxOff)
                        .append(" off in a single transaction, up to maximum of $")
                        .append(maxOffPerDay)
                        .append(" per day.").toString()
                requireView().findViewById<CustomLoadingButton>(R.id.confirm_button).isEnabled = false
                return
            }
            R.id.qantas_points_10_off -> {
                selectedAmount = "10"
                resetRedeemView()
                return
            }
            R.id.qantas_points_25_off -> {
                selectedAmount = "25"
                resetRedeemView()
                return
            }
            R.id.qantas_points_max_off -> {
                // Uses the worth value stored by setPointsOptions.
                selectedAmount = maxDiscount.toString()
                resetRedeemView()
                return
            }
            else -> return
        }
    }

    /**
     * Used by every fixed option. It hides the custom input row and any error, restores the hint
     * and enables confirm, because a fixed option always provides an amount.
     */
    private fun resetRedeemView() {
        requireView().findViewById<View>(R.id.custom_amount_row_separator).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.custom_amount_frame_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.redeem_qantas_points_text_layout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.min_amount_layout).visibility = View.GONE
        val maxOff = 100
        val maxOffPerDay = 300
        requireView().findViewById<TextView>(R.id.redeem_qantas_points_text).text = StringBuilder().append("You can redeem your Qantas Points for up to $")
                .append(maxOff)
                .append(" off in a single transaction, up to maximum of $")
                .append(maxOffPerDay)
                .append(" per day.").toString()
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_button).isEnabled = true
    }

    /**
     * Fills each label from a format string resource and keeps oneWorth as the max discount. The
     * max-off label uses both oneOff and oneWorth.
     */
    override fun setPointsOptions(oneOff: String?, oneWorth: String?, tenOff: String?, twentyFiveOff: String?) {
        maxDiscount = oneWorth

        requireView().findViewById<AppCompatTextView>(R.id.qantas_points_value).text = resources.getString(R.string.qantas_points_value, oneOff)
        requireView().findViewById<AppCompatTextView>(R.id.qantas_points_worth_value).text = resources.getString(R.string.qantas_points_worth_value, oneWorth)
        requireView().findViewById<AppCompatRadioButton>(R.id.qantas_points_10_off).text = resources.getString(R.string.qantas_points_10_off_discount, tenOff)
        requireView().findViewById<AppCompatRadioButton>(R.id.qantas_points_25_off).text = resources.getString(R.string.qantas_points_25_off_discount, twentyFiveOff)
        requireView().findViewById<AppCompatRadioButton>(R.id.qantas_points_max_off).text = resources.getString(R.string.qantas_points_max_off_discount, oneOff, oneWorth)
    }

    /**
     * Moving the selection to the text's length keeps the cursor at the end after the presenter
     * rewrites the field; for "12" it lands at position 2.
     */
    override fun showCustomAmount(amount: String) {
        requireView().findViewById<AppCompatEditText>(R.id.custom_amount).setText(amount)
        requireView().findViewById<AppCompatEditText>(R.id.custom_amount).setSelection(amount.length)
    }

    /**
     * Shows the presenter-chosen message while keeping the hint visible, and blocks confirm.
     */
    override fun showMinAmountError(message: Int) {
        requireView().findViewById<ConstraintLayout>(R.id.min_amount_layout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.redeem_qantas_points_text_layout).visibility = View.VISIBLE
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_button).isEnabled = false
        requireView().findViewById<AppCompatTextView>(R.id.min_amount_text).text = resources.getString(message)
    }

    /**
     * Unlike showMinAmountError, this hides the hint layout and always shows the
     * invalid_redeem_amount string.
     */
    override fun showInvalidAmount(message: Int) {
        requireView().findViewById<ConstraintLayout>(R.id.min_amount_layout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.redeem_qantas_points_text_layout).visibility = View.GONE
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_button).isEnabled = false
        requireView().findViewById<AppCompatTextView>(R.id.min_amount_text).text = resources.getString(R.string.invalid_redeem_amount)
    }

    /**
     * Only hides the error and enables confirm; the hint's visibility is left as it is.
     */
    override fun hideMinAmountError() {
        requireView().findViewById<ConstraintLayout>(R.id.min_amount_layout).visibility = View.GONE
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_button).isEnabled = true
    }

    /**
     * Disabling the button stops the user from selecting the 25 option on this screen.
     */
    override fun disableTwentyFiveOff() {
        requireView().findViewById<AppCompatRadioButton>(R.id.qantas_points_25_off).isEnabled = false
    }

    /**
     * Setting isChecked goes through the RadioGroup listener, so onCheckedChanged also sets
     * selectedAmount and resets the layout.
     */
    override fun checkTenOff() {
        requireView().findViewById<AppCompatRadioButton>(R.id.qantas_points_10_off).isChecked = true
    }

    override fun checkTwentyFiveOff() {
        requireView().findViewById<AppCompatRadioButton>(R.id.qantas_points_25_off).isChecked = true
    }

    override fun checkMaxOff() {
        requireView().findViewById<AppCompatRadioButton>(R.id.qantas_points_max_off).isChecked = true
    }

    /**
     * Checking the radio first runs onCheckedChanged, which clears the field. Setting the text
     * afterwards is what lets the amount survive.
     */
    override fun checkCustomAmount(amount: String?) {
        requireView().findViewById<AppCompatRadioButton>(R.id.qantas_points_custom_amount).isChecked = true
        requireView().findViewById<AppCompatEditText>(R.id.custom_amount).setText(amount)
    }

    override fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Blocks input through the base class and puts the confirm button into its loading state;
     * hideProgress reverses both.
     */
    override fun showProgress() {
        blockUi(true)
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_button).setLoading(true)
    }

    override fun hideProgress() {
        blockUi(false)
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_button).setLoading(false)
    }

    override fun showConfirmDialog() {
        // Skips the dialog when the fragment has no activity, because requireActivity would throw.
        if (activity != null) {
            AlertDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.redeem_complete)).setMessage(getString(R.string.redeem_explanation))
                    .setPositiveButton(getString(R.string.go_to_my_qantas)) { dialog, _ ->
                        dialog.dismiss()
                        // After dismissing the dialog, the positive button hands a back press to
                        // the host activity.
                        requireActivity().onBackPressed()
                    }
                    .setNegativeButton(getString(R.string.txt_close)) { dialog, _ -> dialog.dismiss() }
                    .show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets the base class's screenName on every attach.
        screenName = "enter_qantas_ff_redeem_amount_screen"
    }

    companion object {
        @JvmStatic
        fun newInstance(): RedeemAmountFragment {
            return RedeemAmountFragment()
        }
    }
}
