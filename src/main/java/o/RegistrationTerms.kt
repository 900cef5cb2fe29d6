package o

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.HostActivity
import app.PasswordlessRequests
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.ConsentRequestData
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.RegisterRequest
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.RequestData
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerresponse.RegisterResponse
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import shared.IdpApiClient

// The registration's terms step: RegistrationTermsFragment (o/TermsFragment.kt) with its presenter.

/** The registration's terms screen, as the terms presenter drives it. */
interface TermsView : BaseView {
    fun showError()

    fun setProgressVisible(visible: Boolean)

    /** The terms were accepted and sent: the flow goes on. */
    fun onTermsConfirmed()
}

/** The registration's terms screen. */
class RegistrationTermsFragment : TermsFragment() {
    override fun onTermsConfirmed() = TermsFragment.navigateAway(this)
}

/** The transitions of the registration screens (the app's transition set). */
typealias FragmentTransition = app.TransitionType

/** The registration steps' progress bar, as the terms screen names it. */
typealias RegistrationProgressImpl = RegistrationProgressCalculator

/**
 * The activity the registration screens run in (the main activity): its app bar, back and the screens it shows.
 */
interface RegistrationHost {
    fun showToolbar()

    fun configureToolbar(title: String, iconResId: Int, backgroundResId: Int, onNavigation: View.OnClickListener?, layoutResId: Int) {
        (this as? ActivityBase)?.setToolbar(title, iconResId, backgroundResId, onNavigation, layoutResId)
    }

    /** Back runs [action] until another action, or none (null), is set. */
    fun setBackAction(action: (() -> Unit)?) {
        (this as? ActivityBase)?.setBackAction(action)
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: FragmentTransition) {
        (this as? HostActivity)?.showFragment(fragment, addToBackStack, replace, transition)
    }

    // The BPRU enrolment form's calls (o/DialogClickDelegate.kt): the app bar, back, the next screen on a fresh stack
    // (the main screen's replaceFragment), and leaving the form for the home screen.
    fun setupToolbar(title: String?, iconResId: Int, backgroundResId: Int, navigationClick: View.OnClickListener?, layoutResId: Int) =
        configureToolbar(title.orEmpty(), iconResId, backgroundResId, navigationClick, layoutResId)

    fun setOnBackPressedListener(action: (() -> Unit)?) = setBackAction(action)

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, animate: Boolean)

    fun exitRegistration() {
        setBackAction(null)
        (this as? Context)?.let { replaceFragment(HomeScreens.create(it), false, false) }
    }
}

/** The registration's current step, as its screens move on (or back) to it. */
object RegistrationStepFragment {
    /**
     * Once the account is registered, its promo code step (once), then the "check your inbox" screen for its e-mail
     * (its sign-in link); before that, the details step, afresh.
     */
    @JvmStatic
    fun createFragment(): Fragment {
        val registered = RegistrationModule.instance?.registeredEmail
        if (registered != null) {
            val module = RegistrationModule.instance!!
            // The promo code step comes once, right after the account is registered.
            if (!module.promoCodeOffered) {
                module.promoCodeOffered = true
                return BaseAccountFragment.newInstance(module.registeredUserId.orEmpty(), registered, true, true, true, "")
            }
            return app.AuthNavigator.instance.buildFragment(registered, true, false, "registration")
        }
        RegistrationModule.instance?.navigator?.resetFlow()
        return app.DestinationFragment.newInstance()
    }
}

/**
 * The terms presenter's repository (o/TermsPresenterImpl.kt: fetch the consents, save them, send the request):
 * [fetchConsents] gives the consents the terms step accepts, [saveConsents] keeps them for the request, and the
 * request's [ConsentSend.send] registers the pending registration with them.
 */
interface ConsentRepository {
    fun fetchConsents(context: Context): Single<List<ConsentRequestData>>

    fun saveConsents(consents: List<ConsentRequestData>)

    fun consentRequest(context: Context): ConsentSend
}

/** A consent request, sent once. */
fun interface ConsentSend {
    fun send(context: Context): Completable
}

/** The schedulers as the terms presenter names them. */
fun BaseSchedulerProvider.subscribeScheduler(): Scheduler = io()

fun BaseSchedulerProvider.observeScheduler(): Scheduler = ui()

/**
 * The registration's consents: the accepted "Terms and Conditions" and "Privacy Policy" with their versions; sending
 * them sends the pending registration (details and verified number) to the identity service (IdPUser), which
 * registers the account. Without a pending registration the fetch is refused.
 */
open class ConsentRepositoryImpl : ConsentRepository {

    private var saved: List<ConsentRequestData> = emptyList()

    override fun fetchConsents(context: Context): Single<List<ConsentRequestData>> = Single.fromCallable {
        RegistrationModule.instance?.pendingSession ?: throw IllegalStateException("No registration")
        listOf(
            ConsentRequestData(APP_NAME, TERMS, true, context.getString(R.string.registration_terms_version)),
            ConsentRequestData(APP_NAME, PRIVACY, true, context.getString(R.string.registration_privacy_version))
        )
    }

    override fun saveConsents(consents: List<ConsentRequestData>) {
        saved = consents
    }

    override fun consentRequest(context: Context): ConsentSend = ConsentSend { register(saved).ignoreElement() }

    /** Registers the pending registration with the accepted [consents]. */
    open fun register(consents: List<ConsentRequestData>): Single<RegisterResponse> = Single.defer {
        val module = RegistrationModule.instance ?: return@defer Single.error(IllegalStateException("No registration"))
        val pending = module.pendingSession ?: return@defer Single.error(IllegalStateException("No registration"))
        val request = RequestData(
            RegisterRequest(
                email = pending.email, firstname = pending.firstName, lastname = pending.lastName,
                country = COUNTRY, language = LANGUAGE, consents = consents, returnApp = PasswordlessRequests.RETURN_APP,
                mobileRegistration = true, passwordlessRegistration = true,
                phoneCountryCode = pending.phoneCountryCode, phoneNumber = pending.phoneNumber
            )
        )
        IdpApiClient.get().registrationService.getRegisterResponse(request).firstOrError().map { response ->
            if (!response.success) throw PasswordlessRequests.RefusedException(response.message ?: "refused")
            module.registeredEmail = pending.email
            module.registeredUserId = response.userId
            module.pendingSession = null
            // The e-mailed link is a passwordless sign-in's: the "check your inbox" screen goes on with it for this address.
            app.FlowCoordinator.get().email = pending.email
            response
        }
    }

    private companion object {
        const val APP_NAME = PasswordlessRequests.APP_NAME
        const val TERMS = "Terms and Conditions"
        const val PRIVACY = "Privacy Policy"
        const val COUNTRY = "AU"
        const val LANGUAGE = "en"
    }
}

/** Analytics of the terms screen's links, as it names them. */
fun AnalyticsTracker.trackScreen(screenName: String) = ScreenTracker.setScreenName(screenName)

fun AnalyticsTracker.initialize(context: Context) = ScreenTracker.logScreen(context)
