package o

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.DefaultFieldValidator
import app.RewardsEnrollmentActions
import app.RewardsEnrollmentContract
import app.RewardsEnrollmentPresenter
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.disposables.CompositeDisposable

// The BPRU "Rewards Unlocked" employee enrolment form (o/DialogClickDelegate.kt; the `bpru_enrolment` link's
// app/RewardsEnrolmentFragment.kt), written from its calls over the enrolment's presenter (app/RewardsEnrollmentPresenter.kt):
// the terms consent first, then the enrolment; its field rules are app/DefaultFieldValidator.kt.

/** The form as its presenter drives it; the enrolment presenter's view calls reach it under the form's names. */
interface EmployeeEnrollView : RewardsEnrollmentContract.EnrollmentView {
    fun setEnrollButtonEnabled(isEnable: Boolean)
    fun onEmployeeIdValidated(isValid: Boolean)
    fun onLastNameValidated(isValid: Boolean)
    fun showLoading(isLoading: Boolean)
    fun navigateToNextScreen()
    fun showErrorDialog(title: Int, message: Int, scenario: String)

    override fun setContinueEnabled(enabled: Boolean) = onEmployeeIdValidated(enabled)
    override fun setFieldValid(valid: Boolean) = onLastNameValidated(valid)
    override fun setSubmitEnabled(enabled: Boolean) = setEnrollButtonEnabled(enabled)
    override fun showProgress(visible: Boolean) = showLoading(visible)
    override fun onEnrollmentSuccess() = navigateToNextScreen()
    override fun showDialog(message: Int, title: Int, negativeText: String) = showErrorDialog(title, message, negativeText)
}

interface EmployeeEnrollPresenter : BasePresenter {
    fun getTermsAndConditionsLink(): Int
    fun validateEmployeeId(employeeId: String)
    fun validateLastName(lastName: String)
    fun validateForm(employeeId: String, lastName: String, termsChecked: Boolean, privacyChecked: Boolean)
    fun enroll(employeeId: String, lastName: String, disposables: CompositeDisposable)
}

class EmployeeEnrollPresenterImpl private constructor(private val presenter: RewardsEnrollmentPresenter<EmployeeEnrollView>) :
    EmployeeEnrollPresenter, RewardsEnrollmentActions by presenter {

    constructor(context: Context, schedulerProvider: BaseSchedulerProvider, repository: DefaultFieldValidator) :
        this(RewardsEnrollmentPresenter(context, schedulerProvider, repository))

    override fun getTermsAndConditionsLink(): Int = R.string.link_terms_and_conditions

    override fun validateEmployeeId(employeeId: String) = onCodeChanged(employeeId)

    override fun validateLastName(lastName: String) = onFieldChanged(lastName)

    override fun validateForm(employeeId: String, lastName: String, termsChecked: Boolean, privacyChecked: Boolean) =
        onFieldsChanged(employeeId, lastName, termsChecked, privacyChecked)

    override fun enroll(employeeId: String, lastName: String, disposables: CompositeDisposable) =
        onSubmit(employeeId, lastName, disposables)
}

/** Tells [listener] of each change of [view]'s text. */
class EditTextWatcher(private val view: View, private val listener: Listener) : TextWatcher {
    interface Listener {
        fun onTextChanged(v: View, s: Editable)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) = listener.onTextChanged(view, s)
}

/** Makes parts of a text links: each link text (a string resource) opens its address (a string resource). */
object HyperlinkTextHelper {
    fun setHyperlinks(
        context: Context,
        textView: TextView,
        textRes: Int,
        linkTexts: List<Int>,
        links: List<Int>,
        onClicks: List<(String) -> Unit>,
        underline: Boolean,
        bold: Boolean,
        clickable: Boolean
    ) {
        val text = context.getString(textRes)
        val spannable = SpannableString(text)
        linkTexts.forEachIndexed { i, linkTextRes ->
            val linkText = context.getString(linkTextRes)
            val start = text.indexOf(linkText)
            if (start < 0) return@forEachIndexed
            val end = start + linkText.length
            val url = context.getString(links[i])
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (clickable) onClicks[i](url)
                }

                override fun updateDrawState(ds: android.text.TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = underline
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

/** The "exit" question's Cancel: the form stays. */
object ExitCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = DialogClickDelegate.dismissExitDialog(dialog)
}

/** The step after the enrolment: the "Rewards Unlocked" success screen. */
object NextRegistrationStepFragment {
    fun newInstance(): Fragment = app.RewardsSuccessFragment.newInstance()
}

/** A mismatch an integrity block found, as the form names it. */
typealias IntegrityMismatch = MismatchReport

/** Loop state of the form's integrity block decoder (a Feistel cipher over the encoded name, which is empty here). */
class FeistelState {
    @JvmField
    var index: Int = 0

    @JvmField
    var left: Int = 0

    @JvmField
    var right: Int = 0

    companion object {
        /** The round keys move on by one place. */
        @JvmStatic
        fun rotateKey(key: IntArray) {
            if (key.isEmpty()) return
            val first = key[0]
            System.arraycopy(key, 1, key, 0, key.size - 1)
            key[key.size - 1] = first
        }

        /** The round function. */
        @JvmStatic
        fun feistel(value: Int): Int = (value shl 5 or (value ushr 27)) xor value
    }
}
