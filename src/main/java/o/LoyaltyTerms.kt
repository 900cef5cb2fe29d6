package o

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Consumer

// The loyalty programme's terms step: `Identity` in o/CoreConstants.kt, the screen the comms step opens, is the
// updated-terms screen (DeepLinkService) with its own presenter, o/DatabaseService.java. Identity names that presenter's
// contract and view as DatabaseService.Database / DatabaseService.QueryResult; here they are joined to o.Database and
// o.QueryResult, and the presenter to the screen's UpdatedTermsConditionsPresenter calls.

/**
 * The base of the loyalty terms screen: DeepLinkService as DatabaseService's view (QueryResult). The consents it sends
 * are the loyalty programme's (CoreConstants.EventDataKeys.Lifecycle).
 */
abstract class LoyaltyTermsScreen : DeepLinkService<UpdatedTermsConditionsPresenter>(), LoyaltyTerms.QueryResult {

    /** The screen's own view set-up, after the updated-terms screen's. */
    abstract fun initViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun openLink(url: String) = openUrl(url)

    /** The loyalty consents are stored: the registration is over, the signed-in user's screen shows. */
    override fun onSuccess() {
        if (isAdded) (activity as? ActivityBase)?.finishRegistration()
    }

    override fun onFailure() {
        setAcceptEnabled(true)
        showError()
    }

    /** No session to send the consents for: the sign-in's screen shows. */
    override fun onUnauthorized() {
        if (isAdded) (activity as? ActivityBase)?.finishRegistration()
    }

    override fun onNoContent() = onFailure()

    override fun onRefresh() = setAcceptEnabled(true)

    /** No consents were found for the user: nothing could be added to them. */
    override fun showEmptyState() = onFailure()

    /** The terms box: accept is enabled while it is ticked. */
    override fun setRefreshing(refreshing: Boolean) = setAcceptEnabled(refreshing)
}

/**
 * The names the loyalty terms screen gives its presenter (CoreConstants.kt imports this as DatabaseService):
 * DatabaseService(...) makes a [LoyaltyTermsPresenter]; its contract and view are [Database] and [QueryResult].
 */
class LoyaltyTerms private constructor() {
    interface QueryResult : o.QueryResult

    interface Database {
        fun acceptTerms()
        fun setTermsChecked(checked: Boolean)
    }

    companion object {
        operator fun invoke(
            context: Context?,
            repository: DataFacadeService,
            view: QueryResult,
            schedulers: BaseSchedulerProvider,
            errors: ExtensionErrorCallback
        ): UpdatedTermsConditionsPresenter = LoyaltyTermsPresenter(context, repository, view, schedulers, errors)
    }
}

/**
 * The loyalty terms screen's presenter: o/DatabaseService.java (accepting loads the user's consents, adds the loyalty
 * consents and sends them), under the names the screen calls. made through [LoyaltyTerms].
 */
class LoyaltyTermsPresenter(
    context: Context?,
    repository: DataFacadeService,
    view: LoyaltyTerms.QueryResult,
    schedulers: BaseSchedulerProvider,
    errors: ExtensionErrorCallback
) : UpdatedTermsConditionsPresenter, LoyaltyTerms.Database {

    private val presenter = DatabaseService(context, repository, view, schedulers, errors)
    private val termsView = view

    override fun acceptTerms() {
        termsView.setRefreshing(false)
        presenter.load()
    }

    override fun setTermsChecked(checked: Boolean) {
        presenter.refresh(checked)
        presenter.setRefreshing(checked)
    }

    override fun setDisplayedFromSecurityFlow(displayedFromSecurityFlow: Boolean) {}

    override fun onViewReady() {
        termsView.setRefreshing(false)
        (termsView as? UpdatedTermsConditionsView)?.loadImage()
    }

    /** Without a session there is nothing to accept for: the screen hears so. */
    override fun loadTerms() = presenter.checkReady()

    override fun onCheckboxesChanged(allChecked: Boolean) = setTermsChecked(allChecked)

    override fun onAcceptClicked() = acceptTerms()

    override fun initView(view: com.bp.mobile.bpme.commonlibrary.ui.base.BaseView) = presenter.initView(view)

    override fun destroy() = presenter.destroy()

    override fun registerAppScreenViewedEvent(context: Context) = presenter.registerAppScreenViewedEvent(context)
}

/** What DatabaseService asks of its consents repository. */
interface DataFacadeService {
    fun getConversationId(context: Context): String?
    fun loadConsents(context: Context): Observable<BPmeUserConsents>
    fun saveConsents(consents: BPmeUserConsents)
    fun consentsUpdate(context: Context): ConsentsUpdate
    fun refresh(checked: Boolean)
    fun isUnauthorized(context: Context): Boolean
    fun isEmpty(): Boolean
    fun shouldRefresh(): Boolean
}

/** A prepared consents update: [execute] sends it to the identity service. */
class ConsentsUpdate(private val consents: PollingScheduler) {
    fun execute(context: Context): Completable = consents.submitConsents(context)
}

/**
 * The consents repository of the terms screens: the signed-in user's consents at the identity service (kept in the
 * app's consents cache) and the update that [createScheduler] prepares over them.
 */
open class DispatcherConfigurationRequestContentIdentity : DataFacadeService {
    private var checked = false

    /** The consents to send; the loyalty terms add theirs. */
    open fun createScheduler(context: Context): PollingScheduler = PollingScheduler(context)

    override fun getConversationId(context: Context): String? = UserInfo.getUserInfo(context)?.salesforceId

    override fun loadConsents(context: Context): Observable<BPmeUserConsents> = UserConsentService().getUserConsents(context)

    override fun saveConsents(consents: BPmeUserConsents) {
        UserConsentsCache.getInstance().responseGetUserConsents = consents
    }

    override fun consentsUpdate(context: Context) = ConsentsUpdate(createScheduler(context))

    override fun refresh(checked: Boolean) {
        this.checked = checked
    }

    override fun isUnauthorized(context: Context) = !LoginChecker.isLoggedIn(context)

    override fun isEmpty() = UserConsentsCache.getInstance().responseGetUserConsents?.userConsentsList.isNullOrEmpty()

    override fun shouldRefresh() = checked
}

/** DatabaseService's check after the consents were sent: the session they were sent for is still there. */
class ExtensionErrorCallback {
    companion object {
        @JvmStatic
        fun isAvailable(context: Context): Boolean = LoginChecker.isLoggedIn(context)
    }
}

/** DatabaseService's load failed: the screen hears of it. */
class DispatcherAudienceResponseContentAudienceManager(private val presenter: DatabaseService) : Consumer<Any?> {
    override fun accept(value: Any?) {
        presenter.view.hideProgress()
        presenter.view.onFailure()
    }
}

/** The consents update failed: the screen hears of it. */
class DispatcherAnalyticsRequestContentIdentity(private val presenter: DatabaseService) : Consumer<Any?> {
    override fun accept(value: Any?) {
        presenter.view.hideProgress()
        presenter.view.onFailure()
    }
}

/** The app's schedulers, as the loyalty terms screen asks for them. */
fun SchedulerProviders.getProvider(): BaseSchedulerProvider = get()

/** The comms step's close, as an analytics event. */
fun app.AnalyticsHelper.write(label: String, context: Context) = logEvent(label, context)
