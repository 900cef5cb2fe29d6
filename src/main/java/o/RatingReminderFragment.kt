/*
 * Drives a view through sign-in, guest, retry and rating-prompt states by watching a session
 * stream from prefs and reacting to decline, retry, open and dismiss callbacks. User data and
 * status fetches go through the scheduler held by ProfileHolder.instance, which each path creates
 * on first use. Their results route to handleUserData or handleResponse, and failures go to
 * refreshSession, which repeats the same fetch when prefs.canRetry() allows. Rx work subscribes on
 * the io scheduler and observes on the ui scheduler, so view calls run on the ui side. Banner and
 * burn-option display depend on GroupTimestamp inbound state and on stored string and boolean
 * preferences.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse
import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import java.util.Optional

/**
 * The constructor is private, so it can be called only from within this class's scope; the
 * serializer defaults to DefaultMessageSerializer when none is passed.
 */
class RatingReminderFragment private constructor(
    context: Context,
    preferenceProvider: RatingInteractionProvider,
    schedulerProvider: BaseSchedulerProvider,
    messageSerializer: MessageSerializer = DefaultMessageSerializer()
) : BasePresenter(context, preferenceProvider, schedulerProvider, messageSerializer),
    RatingDeclineListener {

    /**
     * Runs the base handling first, then stores appContext under the key; a null or empty key
     * skips the store.
     */
    override fun onResponseReceived(appConfigKey: String?, value: StoreResponse) {
        super.onResponseReceived(appConfigKey, value)
        if (!appConfigKey.isNullOrEmpty()) {
            prefs.storeValue(appConfigKey, appContext)
        }
    }

    override fun onAttachContext(context: Context) {
        prefs.attach(context)
    }

    override fun subscribeToUpdates() {
        // Only an emission holding a present false value checks the visit count; an empty Optional
        // or true does nothing, and errors are dropped.
        val disposable = prefs.observeSession()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { isLoggedIn ->
                    if (isLoggedIn.isPresent && !isLoggedIn.get()) {
                        val configCount = prefs.getVisitCount(appContext)
                        // Prompt when the visit count, or its last digit, matches the configured value
                        if (configCount == scheduledVisits || configCount % 10 == scheduledVisits) {
                            view?.showRatingPrompt()
                        }
                    }
                },
                { }
            )
        subscription.add(disposable)
    }

    override fun onRetry() {
        checkUserStatus()
    }

    /**
     * Signed-in users just get their content restored. Otherwise the login prompt is shown, guests
     * take the pending-token or stored-session branch, and non-guests see sign-in; loadUserData
     * runs in every signed-out case.
     */
    override fun onDecline() {
        if (prefs.isSignedIn()) {
            view?.hideProgress()
            view?.showContent()
            view?.dismissDialog()
        } else {
            view?.showLoginPrompt()
            if (prefs.isGuest()) {
                if (prefs.hasPendingToken()) {
                    view?.showRetry()
                    showBannerIfNeeded()
                } else if (prefs.hasStoredSession()) {
                    loadUserDataWithRetry()
                }
                view?.dismissDialog()
            } else {
                view?.showSignIn()
            }
            loadUserData()
        }
    }

    override fun onOpen() {
        NameErrorRunner.runSafely {
            // Each session emission goes to handleDismiss; the error branch reads the tag and
            // message without changing the view.
            val disposable = prefs.observeSession()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    this@RatingReminderFragment::handleDismiss,
                    { error ->
                        BasePresenter.tag
                        error.message
                    }
                )
            subscription.add(disposable)
        }
    }

    /**
     * An empty Optional leaves the view unchanged; false shows the logged-out state and true the
     * logged-in state.
     */
    private fun handleDismiss(it: Optional<Boolean>) {
        it.ifPresent {
            if (!it) {
                view?.let { model ->
                    model.showLoggedOutState()
                }
            } else {
                view?.let { model -> model.showLoggedInState() }
            }
        }
    }

    /**
     * The scheduler and the user id are both read from ProfileHolder.instance. Success goes to
     * handleUserData, while no-data and error both go to retryOrRefresh, which can call this
     * method again after a session refresh.
     */
    private fun loadUserData() {
        if (ProfileHolder.instance == null) {
            ProfileHolder.instance = ProfileHolder()
        }
        val scheduler = ProfileHolder.instance.scheduler
        if (ProfileHolder.instance == null) {
            ProfileHolder.instance = ProfileHolder()
        }
        scheduler.fetchUserData(
            appContext,
            subscription,
            ProfileHolder.instance.userProfile.userId(),
            object : UserDataCallback {
                override fun onSuccess(response: GetUserDataResponse) {
                    handleUserData(response)
                }

                override fun onNoData() {
                    retryOrRefresh()
                }

                override fun onError(e: Throwable) {
                    retryOrRefresh()
                }
            }
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe()
    }

    /**
     * Success goes to handleResponse and an error goes to checkSession, which refreshes and calls
     * this method again while prefs.canRetry() is true, so repeated attempts stop only when
     * canRetry does.
     */
    private fun checkUserStatus() {
        if (ProfileHolder.instance == null) {
            ProfileHolder.instance = ProfileHolder()
        }
        val scheduler = ProfileHolder.instance.scheduler
        if (ProfileHolder.instance == null) {
            ProfileHolder.instance = ProfileHolder()
        }
        scheduler.fetchUserStatus(
            appContext,
            subscription,
            ProfileHolder.instance.userProfile.userId()
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSuccess { handleResponse(it) }
            .doOnError { checkSession() }
            .subscribe({ }, { })
    }

    private fun handleResponse(userStatus: UserStatusResponse) {
        // The new-user dialogue is fetched only when status is 0, the dialogue has not been seen,
        // and the user is new; a null details result shows nothing.
        if (userStatus.status == 0 &&
            !prefs.hasSeenNewUserDialogue() &&
            prefs.isNewUser()
        ) {
            dialogueRepository
                .getDialogueDetails("BPRU New Users")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { showDetails(it) },
                    { }
                )
        }
    }

    private fun handleUserData(userData: GetUserDataResponse) {
        // Retry takes priority over update, and the dialog is dismissed afterwards whichever
        // branch runs.
        if (prefs.isRetryRequired(userData)) {
            view?.showRetry()
            showBannerIfNeeded()
        } else if (prefs.isUpdateRequired(userData)) {
            handleProfileUpdate()
        }
        view?.dismissDialog()
    }

    private fun showBannerIfNeeded() {
        if (ProfileHolder.instance == null) {
            ProfileHolder.instance = ProfileHolder()
        }
        // Nothing happens unless the scheduler reports pending. The inbound flag is cleared before
        // handleInbound so a later call does not repeat it, and the return skips the direct token
        // handling because handleInbound runs it itself for Success, Failure and Done.
        if (ProfileHolder.instance.scheduler.isPending(appContext)) {
            if (GroupTimestamp.isInboundPending()) {
                GroupTimestamp.setInboundPending(false)
                handleInbound()
                return
            }
            handleQantasToken()
        }
    }

    private fun handleInbound() {
        // Prompt only shows the inbound prompt; Success and Failure each show a message pair and
        // then run token handling; Done runs token handling alone; any other value does nothing.
        when (GroupTimestamp.currentInbound()) {
            InboundRemoteAction.Prompt -> view?.showInboundPrompt()
            InboundRemoteAction.Success -> {
                view?.showMessage(2131887971, 2131887970)
                handleQantasToken()
            }
            InboundRemoteAction.Failure -> {
                view?.showMessage(2131887960, 2131887959)
                handleQantasToken()
            }
            InboundRemoteAction.Done -> handleQantasToken()
            else -> {
            }
        }
    }

    private fun checkSession() {
        if (prefs.canRetry()) {
            if (ProfileHolder.instance == null) {
                ProfileHolder.instance = ProfileHolder()
            }
            ProfileHolder.instance.scheduler.refreshSession(appContext, subscription) {
                checkUserStatus()
            }
        }
    }

    /**
     * Unlike checkSession, a refused retry falls through to onDismissed, which can show the error
     * banner or the default content.
     */
    private fun retryOrRefresh() {
        if (prefs.canRetry()) {
            if (ProfileHolder.instance == null) {
                ProfileHolder.instance = ProfileHolder()
            }
            ProfileHolder.instance.scheduler.refreshSession(appContext, subscription) {
                loadUserData()
            }
        } else {
            onDismissed()
        }
    }

    private fun showDetails(model: GenericDialogueDetails?) {
        model?.let {
            view?.showDialogue(it)
        }
    }

    private fun handleQantasToken() {
        // With no stored burn token, a set preference flag is reset and the preference cleared
        // first; non-premium users then get option 1 and premium users option 3. With a token, an
        // expired or blocked state gives option 1, otherwise option 3 only if prefs reports
        // holding a token.
        if (prefs.hasSession()) {
            if (SharedPrefsHelper.getString(appContext, "qantas_burn_token").isNullOrEmpty()) {
                if (SharedPrefsHelper.getBoolean(appContext, "is_user_preference_qantas")) {
                    SharedPrefsHelper.putBoolean(appContext, "is_user_preference_qantas", false)
                    prefs.clearPreference()
                }
                if (!prefs.isPremium()) {
                    view?.showBurnOption(1)
                } else
                    if (prefs.isPremium()) {
                        view?.showBurnOption(3)
                    }
            } else if (!SharedPrefsHelper.getString(appContext, "qantas_burn_token").isNullOrEmpty()) {
                if (prefs.isTokenExpired() || prefs.isBlocked()) {
                    view?.showBurnOption(1)
                } else if (prefs.hasQantasToken()) {
                    view?.showBurnOption(3)
                }
            }
        }
    }

    override fun onStop() {
        NameErrorRunner.runSafely {
            prefs.dismissPrompt()
        }
    }

    override fun onDismissed() {
        // The event is tracked and the error banner shown only when not logged out, and default
        // content is restored only for non-guests; both branches can run in one call.
        if (!prefs.isLoggedOut()) {
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            AnalyticsTracker.instance.trackEvent(appContext, "ComarchErrorBanner")
            view?.showErrorBanner()
        }
        if (!prefs.isGuest()) {
            view?.hideBanner()
            view?.showDefaultContent()
            view?.dismissDialog()
        }
    }
}
