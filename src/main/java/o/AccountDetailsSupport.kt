package o

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.BaseEmailConfirmationFragment
import app.AnalyticsTracker
import app.BaseNavigationActivity
import app.ProfileContract
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpPhoneNumberField
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpTextInputLayout
import io.reactivex.subjects.PublishSubject
import java.util.Calendar

/** The personal details screen's presenter (AccountDetailsFragment). */
interface AccountDetailsPresenter : BasePresenter {
    fun onViewReady()
    fun validateForm()
    fun loadAccountDetails(context: Context)
    fun onFieldChanged(value: String, field: ProfileField)
    fun getCurrentEmail(): String?
    fun setCurrentEmail(email: String?)
    fun refreshDetails()
    fun isValidEmail(email: String?): Boolean
    fun updateAccount(
        context: Context, email: String?, firstName: String?, lastName: String?, postalCode: String?, title: String?,
        streetName: String?, city: String?, addressAdditionalDetails: String?, dateOfBirth: Calendar?
    )
}

/** The personal details screen (AccountDetailsFragment) as its presenter drives it. */
interface AccountDetailsView : BaseView, app.ProfileView {
    fun showResendEmailProgress(firstNameEditTextEnabled: Boolean)
    fun setNames(firstName: String?, lastName: String?)
    fun enableContactFields()
    fun onUpdateFinished()
    fun setUpdateButtonEnabled(isEnabled: Boolean)
    fun showEmail(email: String?, hasPendingMailChangesRequest: Boolean)
    fun showVerifiedEmail(email: String?)
    fun sendHostSignal()
    fun openEmailScreen(email: String?, hasPendingMailChangesRequest: Boolean)
    fun showPhoneNumber(updatedMobileNumberWithoutCountryCode: String?, rawMobileNumber: String?, pendingMobileNumberUpdate: Boolean, isRetry: Boolean)
    fun showGenericError()
    fun showUpdateResult(success: Boolean)
    fun showPhoneResubmitDialog(rawMobileNumber: String?)
    fun submitUpdate()
    fun lockPhoneNumberField()
}

/**
 * The profile screen's presenter: the profile presenter (app.ProfilePresenter, [ProfileContract]) under the personal
 * details screen's calls.
 */
interface UserProfilePresenter : AccountDetailsPresenter, ProfileContract {
    override fun onViewReady() = loadUserName()

    override fun validateForm() = updateVerified()

    override fun loadAccountDetails(context: Context) = loadData(context)

    override fun onFieldChanged(value: String, field: ProfileField) = updateName(value, field)

    override fun getCurrentEmail(): String? = pendingEmail

    override fun setCurrentEmail(email: String?) {
        pendingEmail = email.orEmpty()
    }

    override fun refreshDetails() = loadUserName()

    override fun isValidEmail(email: String?): Boolean = validateEmail(email.orEmpty())

    override fun updateAccount(
        context: Context, email: String?, firstName: String?, lastName: String?, postalCode: String?, title: String?,
        streetName: String?, city: String?, addressAdditionalDetails: String?, dateOfBirth: Calendar?
    ) = saveProfile(context, email, firstName, lastName, postalCode, title, streetName, city, addressAdditionalDetails, dateOfBirth)
}

/** What the main screen's screens tell it. */
sealed class HostEvent {
    /** A screen finished what it did (the profile saved its e-mail change). */
    object Signal : HostEvent()
}

/** The main screen's events, as its screens post them. */
class HostEventBus {
    val events: PublishSubject<HostEvent> = PublishSubject.create()

    fun post(event: HostEvent) = events.onNext(event)
}

/** The main screen as the profile screens use it: its app bar, back, dialogs and the screens they open. */
class MainHost {

    private var backCallback: OnBackPressedCallback? = null

    private fun activity(): Activity? = ActivityHolder.instance?.activityRef?.get()

    fun setToolbar(title: String, iconResId: Int, backgroundResId: Int) {
        (activity() as? BaseNavigationActivity)?.setupCustomToolbar(title, iconResId, backgroundResId)
    }

    /** Back goes to [handler] until another handler, or none (null), is set. */
    fun setBackHandler(handler: BackHandler?) {
        backCallback?.remove()
        backCallback = null
        val activity = activity() as? ComponentActivity ?: return
        handler ?: return
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handler.goBack()
        }.also { activity.onBackPressedDispatcher.addCallback(it) }
    }

    fun navigateTo(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionAnimation) {
        (activity() as? BaseNavigationActivity)?.showFragment(fragment, addToBackStack, replace, transition)
    }

    fun showErrorDialog(title: String, message: String) {
        (activity() as? BaseNavigationActivity)?.showMessage(title, message, null)
    }
}

/** The main screen's navigation and events, created on first use through [instance]. */
class MainNavigation {
    val host = MainHost()

    val eventBus = HostEventBus()

    companion object {
        @JvmField
        var instance: MainNavigation? = null
    }
}

/** The screen analytics reports as current, set before it is tracked. */
object ScreenTracker {
    /** Screens tracked by kind. */
    enum class Kind(val screenName: String) { ADD_CARD("add_card_screen") }

    @JvmStatic
    fun track(kind: Kind) = track(kind.screenName)

    /** The screen now shown, by its analytics name. */
    @JvmStatic
    fun track(screenName: String) {
        setScreenName(screenName)
    }

    @JvmStatic
    fun trackScreen(screenName: String) = setScreenName(screenName)

    @JvmStatic
    fun sendScreen(context: Context) = logScreen(context)

    @JvmStatic
    fun setScreenName(screenName: String) {
        AnalyticsTracker.updateCurrentScreen(screenName)
    }

    @JvmStatic
    fun logScreen(context: Context) {
        AnalyticsTracker.trackViewedScreen(context)
    }

    @JvmStatic
    fun setCurrentScreen(screenName: String) = setScreenName(screenName)

    @JvmStatic
    fun track(context: Context) = logScreen(context)
}

/** The app section the user is in, for analytics. */
object SectionTracker {
    enum class Section { ACCOUNT }

    var section: Section? = null
        private set

    @JvmStatic
    fun setSection(section: Section) {
        this.section = section
        EventLogger.logEvent("section_" + section.name.lowercase())
    }
}

/** Opens [uri] in the app that handles it. */
fun LinkOpener.open(uri: Uri, context: Context) = open(context, uri)

/** The text field's helper view (its additional layout: the resend link and its progress). */
val BpTextInputLayout.helperView: View?
    get() = additionalView

/** The phone number field's prefix field. */
val BpPhoneNumberField.prefixEditText: android.widget.EditText
    get() = editTextPrefix

/** A view of the phone number field by id. */
fun BpPhoneNumberField.findChildById(id: Int): View? = findCachedView(id)

/** Clickable text of the app's screens. */
object ClickableTextHelper {

    /**
     * Shows [textRes] in [textView] with [spans] over the whole text, coloured [colorRes] (or [disabledColorRes] while
     * [disabled]); the link does not react while disabled.
     */
    @JvmStatic
    fun apply(
        context: Context, textView: TextView?, textRes: Int, activeColors: List<Int>, pressedColors: List<Int>,
        spans: List<Any>, underline: Boolean, bold: Boolean, disabled: Boolean, colorRes: Int, disabledColorRes: Int
    ) {
        textView ?: return
        val text = SpannableString(context.getString(textRes))
        if (!disabled) spans.forEach { text.setSpan(it, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, if (disabled) disabledColorRes else colorRes)),
            0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
        textView.isEnabled = !disabled
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** [formatRes] filled with [linkTexts]; each link text opens its url of [linkUrls]. */
    @JvmStatic
    fun setClickableText(context: Context, textView: TextView, formatRes: Int, linkTexts: List<Int>, linkUrls: List<Int>) {
        val parts = linkTexts.map { context.getString(it) }
        val text = SpannableString(context.getString(formatRes, *parts.toTypedArray()))
        parts.forEachIndexed { i, part ->
            val start = text.indexOf(part)
            val url = linkUrls.getOrNull(i)?.let { context.getString(it) } ?: return@forEachIndexed
            if (start >= 0) {
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = LinkOpener.open(widget.context, Uri.parse(url))
                }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

/** The "resend" link under a new e-mail: the e-mail's confirmation screen (it resends the confirmation). */
class ResendEmailSpan(private val fragment: AccountDetailsFragment<*>) : ClickableSpan() {
    override fun onClick(widget: View) = fragment.openEmailScreen(null, true)

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
    }
}

/** The update button, once online: the typed details are saved. */
class UpdateAccountAction(private val fragment: AccountDetailsFragment<*>) : () -> Unit {
    override fun invoke() {
        fragment.showProgress()
        fragment.submitUpdate()
    }
}

/** The e-mail field while a new e-mail waits: left unchanged, it shows the waiting hint again. */
class PendingEmailFocusListener(
    private val fragment: AccountDetailsFragment<*>, private val email: String?, private val pending: Boolean
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus && pending && fragment.emailEditText.text.toString() == email.orEmpty()) {
            fragment.showEmailPendingHint()
        }
    }
}

/** The e-mail field of a confirmed e-mail: left unchanged, it shows the confirmed e-mail again. */
class EmailFocusListener(private val fragment: AccountDetailsFragment<*>, private val email: String?) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus && fragment.emailEditText.text.toString() == email.orEmpty()) {
            fragment.showVerifiedEmail(email)
        }
    }
}

/** The e-mail's confirmation screen ("check your inbox", with its resend link). */
object EmailScreenFactory {
    @JvmStatic
    fun create(email: String, isPasswordless: Boolean, comingFrom: String): Fragment =
        BaseEmailConfirmationFragment.newInstance(email, isPasswordless, false, comingFrom)
}

/** A mobile number waiting to be verified (the verification screens keep it); created on first use. */
class PhoneNumberStore {
    var pendingPhoneNumber: String? = null

    companion object {
        @JvmField
        var instance: PhoneNumberStore? = null
    }
}

/** The phone field of the personal details: a tap opens the mobile number screen (PhoneNumberFragment). */
class PhoneFieldClickHandler(private val fragment: AccountDetailsFragment<*>) {
    fun onClick() {
        if (MainNavigation.instance == null) {
            MainNavigation.instance = MainNavigation()
        }
        MainNavigation.instance!!.host.navigateTo(PhoneNumberFragment(), true, false, TransitionAnimation.SLIDE_RIGHT)
    }
}

class PrefixClickListener(private val handler: PhoneFieldClickHandler) : View.OnClickListener {
    override fun onClick(view: View?) = handler.onClick()
}

class NumberClickListener(private val handler: PhoneFieldClickHandler) : View.OnClickListener {
    override fun onClick(view: View?) = handler.onClick()
}

/** "Verify the new number": the mobile number screen. */
class PhoneDialogPositiveListener(private val fragment: AccountDetailsFragment<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        PhoneFieldClickHandler(fragment).onClick()
    }
}

/** "Keep my number": the number shows as it was. */
class PhoneDialogNegativeListener(private val fragment: AccountDetailsFragment<*>, private val rawMobileNumber: String?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.showPhoneNumber(null, rawMobileNumber, false, false)
    }
}
