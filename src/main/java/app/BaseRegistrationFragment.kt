package app

import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import o.PendingRegistration
import o.RegistrationModule

/** The registration's number-and-code screen, as the details step names it. */
typealias PhoneNumberEntryFragment<P> = o.PhoneNumberEntryFragment<P>

/** The registration steps' progress, as the details step names it. */
typealias RegistrationProgressCalculator = o.RegistrationProgressCalculator

/**
 * The registration's details step (RegistrationDetailsFragment is the screen): the user's first and last name
 * and e-mail address. Continue checks them (a name must be letters, the address an e-mail address: each field shows
 * its error otherwise); good details wait in the flow (RegistrationModule.pendingSession) for the number step, and
 * the screen goes on ([onContinue]).
 */
abstract class BaseRegistrationFragment : Fragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_registration_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? FlowHost)?.showToolbar()
        view.findViewById<View>(R.id.details_continue_button).setOnClickListener(this)
        view.findViewById<View>(R.id.privacy_collection_text_view).setOnClickListener(this)
        // Details the flow still holds (back from the number step) show again.
        RegistrationModule.instance?.pendingSession?.let {
            field(R.id.first_name_edit_text).setText(it.firstName)
            field(R.id.last_name_edit_text).setText(it.lastName)
            field(R.id.email_edit_text).setText(it.email)
        }
    }

    override fun onClick(view: View) {
        if (view.id != R.id.details_continue_button) return
        val first = checked(R.id.first_name_edit_text, R.id.first_name_edit_text_layout, R.string.registration_first_name_error) { NAME.matches(it) }
        val last = checked(R.id.last_name_edit_text, R.id.last_name_edit_text_layout, R.string.registration_last_name_error) { NAME.matches(it) }
        val email = checked(R.id.email_edit_text, R.id.email_edit_text_layout, R.string.registration_email_error) {
            Patterns.EMAIL_ADDRESS.matcher(it).matches()
        }
        if (first == null || last == null || email == null) return
        if (RegistrationModule.instance == null) RegistrationModule.instance = RegistrationModule()
        RegistrationModule.instance!!.registeredEmail = null
        RegistrationModule.instance!!.pendingSession = PendingRegistration(first, last, email)
        onContinue()
    }

    /** The details are good: the next step. */
    protected abstract fun onContinue()

    /** Shows [fragment] as the flow's next screen (back returns here). */
    protected fun showNextFragment(fragment: Fragment) {
        (activity as? HostActivity)?.showFragment(fragment, true, false, TransitionType.SLIDE_RIGHT)
    }

    protected fun openUrl(url: String) {
        UriOpener.open(Uri.parse(url), requireContext())
    }

    private fun field(id: Int) = requireView().findViewById<TextInputEditText>(id)

    /** The field's trimmed text when [valid] takes it; otherwise its layout shows [error] and the answer is null. */
    private fun checked(fieldId: Int, layoutId: Int, error: Int, valid: (String) -> Boolean): String? {
        val text = field(fieldId).text?.toString()?.trim().orEmpty()
        val layout = requireView().findViewById<TextInputLayout>(layoutId)
        val ok = text.isNotEmpty() && valid(text)
        layout.error = if (ok) null else getString(error)
        layout.isErrorEnabled = !ok
        return if (ok) text else null
    }

    private companion object {
        /** Letters, with spaces, hyphens and apostrophes between them. */
        val NAME = Regex("^\\p{L}[\\p{L} '\\-]*$")
    }
}
