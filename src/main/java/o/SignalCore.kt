/*
 * Base fragment for linking a rewards card. It inflates the card-number and CVV form, sets up the
 * shared toolbar, and forwards each edit of either field and each tap on the finish button to its
 * presenter. The presenter answers through the overridden methods, which toggle the button, clear
 * the card error, pop the back stack, open the dialer or show a non-cancelable dialog. Submitting
 * first sets a no-op callback on the hosting activity's composer, and resetComposer clears it
 * again. Every method that touches the views needs onCreateView to have bound them first.
 */
package o

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

abstract class SignalCore<P : SignalModuleDetails> : BaseFragment<P>(), SignalHit, CardTextWatcher.Listener, View.OnClickListener {

    lateinit var cardNumberInputLayout: TextInputLayout
    lateinit var cvvEditText: TextInputEditText
    private lateinit var cardNumberEditText: TextInputEditText
    private lateinit var finishButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_rewards_registration, container, false)
        cardNumberEditText = view.findViewById(R.id.card_number_edit_text)
        cardNumberInputLayout = view.findViewById(R.id.card_number_input_layout)
        cvvEditText = view.findViewById(R.id.cvv_edit_text)
        finishButton = view.findViewById(R.id.finish_button)

        // Creates the shared styler on first use and reuses it afterwards.
        if (ToolbarStyler.instance == null) {
            ToolbarStyler.instance = ToolbarStyler()
        }
        ToolbarStyler.instance!!.toolbar.setup(
            getString(R.string.connect_to_rewards),
            R.drawable.ic_back,
            R.drawable.gradient_background
        )

        // Both fields report to this fragment, which reads both values on every change so the
        // presenter always judges the pair together.
        cardNumberEditText.addTextChangedListener(CardTextWatcher(cardNumberEditText, this))
        cvvEditText.addTextChangedListener(CardTextWatcher(cvvEditText, this))
        finishButton.setOnClickListener(this)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("link_rewards_card_screen")
    }

    final override fun setFinishButtonEnabled(isFinishButtonEnabled: Boolean) {
        finishButton.isEnabled = isFinishButtonEnabled
    }

    /**
     * Only the two card fields trigger validation; a change reported by any other view is ignored.
     */
    final override fun onTextChanged(view: View, editable: Editable) {
        when (view.id) {
            R.id.cvv_edit_text, R.id.card_number_edit_text -> {
                getBasePresenter().onCardDetailsChanged(
                    cardNumberEditText.text.toString(),
                    cvvEditText.text.toString()
                )
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.finish_button -> {
                // Sets a no-op composer callback before hiding the keyboard and submitting.
                // resetComposer later clears it by passing true.
                updateComposer(false)
                hideKeyboard()
                getBasePresenter().onSubmit(
                    cardNumberEditText.text.toString(),
                    cvvEditText.text.toString()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes the current card error, possibly null, so the presenter sees any error still
        // shown when the screen comes back.
        getBasePresenter().onCardErrorChecked(cardNumberInputLayout.error)
    }

    final override fun resetError() {
        // Enables error display and then clears any card error currently shown.
        cardNumberInputLayout.isErrorEnabled = true
        cardNumberInputLayout.error = " "
        cardNumberInputLayout.error = null
    }

    final override fun goBack() {
        parentFragmentManager.popBackStack()
    }

    final override fun showDialog(
        title: String?,
        message: String?,
        positiveText: String?,
        positiveButtonCallback: (() -> Unit)?,
        negativeText: String?,
        negativeButtonCallback: ((String) -> Unit)?
    ) {
        // Nothing is shown when the fragment is detached, since there is no context to build the
        // dialog.
        context?.let {
            val builder = AlertDialog.Builder(it)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    positiveText,
                    SignalConstants.EventDataKeys.RuleEngine(positiveButtonCallback)
                )
            // The negative button is added only when it has text, while the positive button is
            // always added, even with null text.
            if (negativeText != null) {
                builder.setNegativeButton(
                    negativeText,
                    SignalConstants.EventDataKeys.Configuration(negativeButtonCallback, this)
                )
            }
            val alertDialog = builder.create()
            // Dismissal by either button reports to DismissCallback with this fragment.
            alertDialog.setOnDismissListener(DismissCallback(this))
            alertDialog.show()
        }
    }

    final override fun showNumberPrefilledInDialer(number: String) {
        // Leaves this screen first, then opens the dialer with the number filled in. If no app
        // handles ACTION_DIAL, the screen is still popped but nothing starts.
        parentFragmentManager.popBackStack()
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    final override fun updateComposer(shouldRestoreText: Boolean) {
        // Requires the hosting activity to implement ComposerHost; a missing activity or an
        // activity of another type throws.
        val communicator = activity!! as ComposerHost
        if (shouldRestoreText) {
            communicator.setCallback(null)
        } else {
            communicator.setCallback(MessageCenterInteractionTypeConverter { })
        }
    }

    companion object {
        @JvmStatic
        fun runAndDismiss(callback: (() -> Unit)?, dialog: DialogInterface) {
            dialog.dismiss()
            callback?.invoke()
        }

        @JvmStatic
        fun dismissAndSend(
            callback: ((String) -> Unit)?,
            fragment: SignalCore<*>,
            dialog: DialogInterface
        ) {
            dialog.dismiss()
            // The negative callback always gets the fragment's error_tag string, not the button
            // label.
            callback?.invoke(fragment.getString(R.string.error_tag))
        }

        @JvmStatic
        fun resetComposer(fragment: SignalCore<*>) {
            fragment.updateComposer(true)
        }

        @JvmStatic
        fun newInstance(): SignalTemplate = SignalTemplate()
    }

}
