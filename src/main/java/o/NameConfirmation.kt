package o

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.HostActivity
import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// The name confirmation (o/AssuranceSession.kt: a signed-in user whose profile lacks names confirms them and
// the terms), its contract and presenter, and the names its screen gives the app's parts. Nothing in the tree opens it.

/** The name confirmation's presenter, as its screen (o/AssuranceSession.kt) calls it. */
interface AssuranceWebViewSocket : BasePresenter {
    /** The profile's names are shown (the view's [SocketReadyState.setNames]). */
    fun loadNames()

    /** The confirm button follows the network, the names and the terms box. */
    fun refreshState()

    fun setTermsAccepted(accepted: Boolean)

    fun onFirstNameChanged(name: String)

    fun onLastNameChanged(name: String)

    /** The names (and nickname) are stored in the profile with the accepted terms. */
    fun submit(firstName: String, lastName: String, nickName: String)

    /** The name confirmation screen, as its presenter drives it. */
    interface SocketReadyState : BaseView {
        fun setNames(firstName: String, lastName: String)
        fun setFirstNameValid(valid: Boolean)
        fun setLastNameValid(valid: Boolean)
        fun dismissKeyboard()
        fun setConfirmEnabled(enabled: Boolean)
        fun setConfirmLoading(isLoading: Boolean)
        fun onLoadingFinished()
        fun showErrorDialog()

        /** The names are stored: the screen closes. */
        fun onCloseRequested()
    }
}

/** What the name confirmation reads and sends (AssuranceSession.ApplicationLifecycleHandler). */
interface AssuranceState {
    fun isNetworkAvailable(): Boolean
    fun getFirstName(): String
    fun getNickName(): String
    fun getLastName(): String
    fun updateUserInfo(app: Context, userInfoRequest: BPmeUserInfoUpdateRequest): Completable
    fun buildConsents(context: Context): PollingScheduler
    fun isValidName(str: String): Boolean
}

/** The screen's callbacks, as its nested SessionCallbacks names them (nothing calls a member of it). */
interface AssurancePluginFakeEventGenerator

/** The name confirmation screen (the concrete class its newInstance returns). */
class NameConfirmationFragment : AssuranceSession<AssuranceWebViewSocket>() {
    override fun getPresenter(): AssuranceWebViewSocket =
        NameConfirmationPresenter(requireContext(), AssuranceSession.ApplicationLifecycleHandler(requireContext()))
}

/**
 * The name confirmation's presenter: names are valid as [AssuranceState.isValidName] says (empty is not yet wrong);
 * confirm is enabled with both names given and valid, the terms ticked and a connection. Submit stores the names in
 * the profile (the identity service's profile update), then the consents the screen accepts; a refusal shows the
 * screen's error dialog.
 */
class NameConfirmationPresenter(
    private val context: Context,
    private val state: AssuranceState
) : BasePresenterImpl<AssuranceWebViewSocket.SocketReadyState>(), AssuranceWebViewSocket {

    private var firstName = ""
    private var lastName = ""
    private var termsAccepted = false

    override fun loadNames() {
        firstName = state.getFirstName()
        lastName = state.getLastName()
        view?.setNames(firstName, lastName)
        refreshState()
    }

    override fun refreshState() {
        val valid = firstName.isNotBlank() && lastName.isNotBlank() &&
            state.isValidName(firstName) && state.isValidName(lastName)
        view?.setConfirmEnabled(valid && termsAccepted && state.isNetworkAvailable())
    }

    override fun setTermsAccepted(accepted: Boolean) {
        termsAccepted = accepted
        refreshState()
    }

    override fun onFirstNameChanged(name: String) {
        firstName = name
        view?.setFirstNameValid(state.isValidName(name))
        refreshState()
    }

    override fun onLastNameChanged(name: String) {
        lastName = name
        view?.setLastNameValid(state.isValidName(name))
        refreshState()
    }

    override fun submit(firstName: String, lastName: String, nickName: String) {
        view?.dismissKeyboard()
        view?.setConfirmLoading(true)
        val request = BPmeUserInfoUpdateRequest(firstName = firstName.trim(), lastName = lastName.trim())
        subscription.add(
            state.updateUserInfo(context, request)
                .andThen(Completable.defer { state.buildConsents(context).submitConsents(context) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.setConfirmLoading(false)
                    view?.onLoadingFinished()
                    view?.onCloseRequested()
                }, {
                    view?.setConfirmLoading(false)
                    view?.onLoadingFinished()
                    view?.showErrorDialog()
                })
        )
    }
}

/** The activity the name confirmation is shown in (the app's AppCompat activity), with the steps it names. */
typealias ScreenHost = ActivityBase

fun ScreenHost.onScreenShown() {
    (this as? HostActivity)?.onScreenResumed()
}

fun ScreenHost.setOnBackPressedHandler(handler: (() -> Unit)?) = setBackAction(handler)

/** The screens stacked over the current tab close. */
fun ScreenHost.finishFlow() {
    (this as? HostActivity)?.resetNavigation()
}

fun ScreenHost.showFragmentAnimated(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionAnimation) =
    navigateTo(fragment, addToBackStack, replace, transition)

fun ScreenHost.showFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean) =
    navigateTo(fragment, addToBackStack, replace, TransitionAnimation.SLIDE_RIGHT)

/** The session ends (o/LogoutDataSourceImpl.kt: the token revoked, the stored session removed). */
fun ScreenHost.onLoggedOut() {
    LogoutDataSourceImpl(this).logout {}
}

/** Back runs [handler] (none: null), as the host's back action. */
fun BaseCommunicationApi.setBackHandler(handler: (() -> Unit)?) {
    (this as? ActivityBase)?.setBackAction(handler)
}

/** The number step with the country flag (o/CachedViewFragment.kt), as the name confirmation's close opens it. */
fun EdgeEndpoint.EdgeEnvironmentType.Companion.newInstance(): CachedViewFragment = CachedViewFragment().apply {
    arguments = android.os.Bundle().apply { putBoolean("is_new_user_without_wallet", false) }
}

/** The session's events (app/SessionEvents.kt), as the name confirmation posts them. */
typealias SessionEvent = app.SessionEvent

val AndroidJsonObject.sessionEvents: app.SessionEvents.Dispatcher get() = app.SessionEvents.dispatcher

fun app.SessionEvents.Dispatcher.post(event: app.SessionEvent) = dispatch(event)

/** The signed-in user's profile (app/ProfileFeature.kt), as the name confirmation names it. */
typealias ProfileModule = app.ProfileFeature

val app.ProfileFeature.profileManager: app.ProfileManager get() = manager

/** Told whether the profile was loaded again. */
interface ProfileRefreshCallback {
    fun onNotUpdated()
    fun onUpdated()
}

fun app.ProfileManager.refreshProfile(context: Context?, refresh: Boolean, callback: ProfileRefreshCallback, silent: Boolean) =
    load(context, refresh, object : app.ProfileCallback {
        override fun onFailure() = callback.onNotUpdated()
        override fun onSuccess() = callback.onUpdated()
    }, silent)

fun app.ProfileManager.updateUserInfo(context: Context, request: BPmeUserInfoUpdateRequest, username: String?): Completable =
    UserProfileApi.updateUserInfo(context, request, username)

fun app.ProfileManager.createProfileScreen(): Fragment = currentFragment()

/** The stored object under [key] (the profile "user_info"), or null. */
fun PreferenceStore.getObject(context: Context, key: String, type: java.lang.reflect.Type): Any? = readObject(context, key, type)

/** Screen analytics, as the name confirmation's links name them. */
typealias ScreenAnalytics = ScreenTracker

/** The terms text with its links (StyledTextFormatter), the links in [linkColorRes]. */
object TermsLinkFormatter {
    @JvmStatic
    fun formatLinks(
        context: Context, view: TextView, textRes: Int, linkTexts: List<Int>, urls: List<Int>,
        handlers: List<(String) -> Unit>, underline: Boolean, bold: Boolean, clickable: Boolean,
        linkColorRes: Int, start: Int, flags: Int
    ) {
        app.StyledTextFormatter.format(context, view, textRes, linkTexts, urls, handlers, underline, bold, clickable)
        view.setLinkTextColor(ContextCompat.getColor(context, linkColorRes))
    }
}

/** Names: letters, spaces, hyphens and apostrophes; other characters typed are dropped. */
class NameInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (index in start until end) {
            val c = source[index]
            if (c.isLetter() || c == ' ' || c == '-' || c == '\'') kept.append(c)
        }
        return if (kept.length == end - start) null else kept
    }
}

/** A name field's clear-text icon and its error cleared once the user types again. */
object InputFieldDecorator {
    @JvmStatic
    fun attach(field: TextInputEditText, context: Context, layout: TextInputLayout) {
        layout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Cleared as the text changes, before the screen's own watchers check the new text again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (layout.error != null) layout.error = null
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }
}

/** The host's progress indicator (the name confirmation imports it as MessageCenterViewModelKt, a file's name here). */
object LoadingIndicator {
    @JvmStatic
    fun setLoadingVisible(visible: Boolean) {
        val host = ActivityHolder.instance?.activityRef?.get() as? BaseCommunicationApi ?: return
        if (visible) host.showProgress() else host.hideProgress()
    }
}

/** The host's progress indicator with a message. */
object ProgressMessage {
    @JvmStatic
    fun show(text: String) {
        (ActivityHolder.instance?.activityRef?.get() as? BaseCommunicationApi)?.showProgressWithText(text)
    }
}

/** Hidden-class runtime of the name confirmation's integrity block: there is no hidden class table, nothing loads. */
object RuntimeClassLoader {
    @JvmField
    val methodCache = HashMap<Int, Any?>()

    @JvmStatic
    fun load(length: Int, key: Char, offset: Int): Any? = null
}

/** The process's mismatch reports (MismatchReports), as the name confirmation's block hands a report on. */
object TamperLog {
    @JvmStatic
    fun record(report: MismatchReport) = MismatchReports.submit(report)
}

/** The name confirmation block's decoder state. */
class CharCipherState {
    @JvmField
    var index = 0

    @JvmField
    var position = 0

    companion object {
        /** The encoded characters (none in the tree), a copy of them. */
        @JvmStatic
        fun decode(key: Long, source: CharArray, count: Int): CharArray = source.copyOf()
    }
}

/** The gathered values of a mismatch report, as the name confirmation's block reads them. */
val IntegrityReport.violations: List<String> get() = lines
