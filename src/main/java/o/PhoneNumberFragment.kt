/*
 * Implements the phone-number entry screen on top of BasePhoneNumberFragment. It supplies a
 * presenter, reformats typed input through PhoneNumberFormatter, adjusts the field's length limit
 * and reports each change to the presenter. When consent is required with isCancel true, it shows
 * a non-cancelable dialog whose positive button leads to onConsentConfirmed.
 */
package o

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpPhoneNumberField

class PhoneNumberFragment : BasePhoneNumberFragment(), PhoneNumberView {

    companion object {

        @JvmStatic
        fun onConsentConfirmed(fragment: PhoneNumberFragment, dialog: DialogInterface) {
            // Dismisses the dialog first, then records the analytics event and context, and
            // finally opens the help URI with the fragment's context.
            dialog.dismiss()
            AnalyticsTracker.sendEvent("gcm_customer_contact_us_screen")
            AnalyticsTracker.trackContext(fragment.requireContext())
            fragment.resources
            UriLauncher.open(
                Uri.parse("https://contact.example/help"),
                fragment.requireContext()
            )
        }

        @JvmStatic
        fun emptyHook() {
        }
    }

    /**
     * Each call builds a new presenter with its own LocalDataSource over the fragment's context.
     */
    override fun getPresenter(): BasePresenter = PhoneNumberPresenterImpl(
        requireContext(),
        LocalDataSource(requireContext()),
        AppSchedulers.instance()
    )

    override fun formatPhoneNumber(phoneNumber: String): String {
        return PhoneNumberFormatter.format(phoneNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Only the phone-number edit text is handled here, and only while the phone number is enabled;
     * any other view or state falls through to the base class.
     */
    override fun afterTextChanged(v: View, editable: Editable) {
        if (isPhoneNumberEnabled() && v.id == R.id.edit_text_phone_number) {
            requireView().findViewById<BpPhoneNumberField>(R.id.phone_number_field)
                .editText?.apply {
                    // The watcher is detached around setText so the formatted write is not handled
                    // as fresh typing. It is then re-attached, and the caret moves to the end of
                    // the new text.
                    this.removeTextChangedListener(
                        phoneTextWatcher()
                    )
                    this.setText(PhoneNumberFormatter.format(this.text.toString()))
                    this.setSelection(this.text.length)
                    this.addTextChangedListener(phoneTextWatcher())
                }
            // A leading zero allows a longer number
            requireView().findViewById<BpPhoneNumberField>(R.id.phone_number_field)
                .setLength(
                    if (editable.toString().startsWith("0")) {
                        // Input starting with zero, such as "0412", gets a length of 13; other
                        // input, such as "412", gets 11.
                        resources
                        13
                    } else {
                        resources
                        11
                    }
                )

            (basePresenter as PhoneNumberPresenter).onPhoneNumberChanged(
                requireView().findViewById<BpPhoneNumberField>(R.id.phone_number_field)
                    .editText?.text.toString()
            )
            // Returning here skips the base handler, and the presenter has already received the
            // field's reformatted text rather than the raw editable.
            return
        }
        super.afterTextChanged(v, editable)
    }

    override fun currentInput(): String = super.currentInput()

    override fun restoreState(savedInstanceState: Bundle?): Boolean {
        super.restoreState(savedInstanceState)
        return super.restoreState(savedInstanceState)
    }

    /**
     * With isCancel false the base class handles consent; with true the dialog offers only the
     * contact action or cancel.
     */
    override fun onConsentRequired(isCancel: Boolean) {
        if (isCancel) {
            AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.phone_number_contact_us_title)
                    .setMessage(R.string.phone_number_contact_us_message)
                    .setCancelable(false)
                    .setPositiveButton(
                        R.string.phone_number_contact_us,
                        ConsentConfirmListener(this)
                    )
                    .setNegativeButton(
                        R.string.phone_number_cancel,
                        CancelDialogListener.INSTANCE
                    )
                    .show()
        } else {
            super.onConsentRequired(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
