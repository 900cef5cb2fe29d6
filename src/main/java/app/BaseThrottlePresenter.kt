/*
 * Loads a site's details, turns its available pumps into a selectable list, and reflects mobile
 * and payment-auth session state onto the view. Site data flows from loadSiteDetails through
 * utils.getSiteDetails, with work on the io scheduler and results on the ui scheduler, into the
 * companion handlers, which call onSiteDetails or onSiteDetailsError. Shared state lives in
 * PayForFuelSession, PaymentOptionsStore and the inherited subscription container. The observe
 * methods add streams to that container, and releaseSubscriptions clears them. Every view call
 * goes through getView()?., so nothing is shown when no view is attached.
 */
package app

import android.content.Context
import android.location.Location
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.SiteDetailsResponse
import java.lang.ref.WeakReference

/**
 * Base presenter that loads the site details, follows the payment session state
 * and offers the available pumps of the site.
 */
abstract class BaseThrottlePresenter<T : ThrottleView>(
        context: Context?,
        private val utils: ThrottleUtils,
        protected var schedulerProvider: BaseSchedulerProvider) :
        BasePresenterImpl<T>(), ThrottleContract, SiteDetailsContract, PaymentSessionContract, LocationUpdateListener {
    /**
     * Weak reference to the context
     */
    protected var weakContext: WeakReference<Context> = WeakReference(context)

    /**
     * Gives subclasses access to the [ThrottleUtils]
     */
    protected fun utilsAccessor(): ThrottleUtils {
        return utils
    }

    /**
     * Clears the internal-use value held by PayForFuelSession by setting it to null.
     */
    override fun read() {
        PayForFuelSession.setInternalUseOnly(null)
    }

    /**
     * Every fix is handed to utils unchanged, including a null location.
     */
    override fun onLocationUpdate(location: Location?) {
        utils.updateLocation(location)
    }

    override fun requestLocation() {
        // Registers this presenter as the listener, using LocationRequestMode.write as the request
        // mode.
        utils.startLocationUpdates(this, LocationRequestMode.write)
    }

    override fun stopLocationUpdates() {
        utils.stopLocationUpdates()
    }

    /**
     * When both statuses are null, the session counts as cleared and idle. Otherwise it is active.
     * A refresh is requested only when a mobile status exists and differs from sessionStatus, so
     * sessionStatus "A" with mobile "B" refreshes and then shows "B". Idle is set false only when
     * a payment-auth status exists; a mobile status alone leaves idle untouched.
     */
    private fun showSessionState(sessionStatus: String, mobileSessionStatus: String?, paymentAuthSessionStatus: String?) {
        if (mobileSessionStatus == null && paymentAuthSessionStatus == null) {
            getView()?.onSessionCleared()
            getView()?.setSessionIdle(true)
        } else {
            getView()?.onSessionActive()

            if (mobileSessionStatus != null && mobileSessionStatus != sessionStatus) {
                getView()?.refreshMobileSession()
            }

            mobileSessionStatus?.let { getView()?.showMobileSessionStatus(it) }

            if (paymentAuthSessionStatus != null) {
                getView()?.showPaymentAuthSessionStatus(paymentAuthSessionStatus)
                getView()?.setSessionIdle(false)
            }
        }
    }

    override fun observeSessionStatus() {
        subscription.add(
                SessionStatusBus.getInstance().write
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ sessionStatus ->
                            if (sessionStatus == MessageList.REQUIRE_UPDATE) {
                                // The bus's subject is replaced by a fresh one. This subscription
                                // was built on the subject read at subscribe time, so it keeps
                                // listening to that one; later readers of write get the new
                                // subject.
                                val sessionStatusBus = SessionStatusBus.getInstance()
                                sessionStatusBus.write = null
                                sessionStatusBus.write = SessionStatusSubject.create()

                                // The update prompt is shown only when utils enables it; the
                                // subject is replaced either way.
                                if (utilsAccessor().isUpdatePromptEnabled()) {
                                    getView()?.showUpdateRequired()
                                }
                            }
                        }, SessionStatusErrorHandler.instance))
    }

    /**
     * Creates the serializer holder on first use. Data counts as valid only if isValid accepts it
     * and load returns non-null; load is called twice. The context must still be reachable,
     * because the !! operators throw otherwise.
     */
    override fun hasValidSavedData(): Boolean {
        if (MessageSerializerProvider.instance == null) {
            MessageSerializerProvider.instance = MessageSerializerProvider()
        }

        return MessageSerializerProvider.instance!!.serializer.isValid(weakContext.get()!!.applicationContext, MessageSerializerProvider.instance!!.serializer.load(weakContext.get()!!.applicationContext))
                && MessageSerializerProvider.instance!!.serializer.load(weakContext.get()!!.applicationContext) != null
    }


    override fun checkThrottle() {
        // Cleanup runs only once the throttle has ended and stale data remains. The view is told
        // before data, timestamp and count are cleared.
        if (!utils.isThrottled() && utils.hasThrottleData()) {
            getView()?.onThrottleCleared()
            utils.clearThrottleData()
            utils.clearThrottleTimestamp()
            utils.clearThrottleCount()
        }
    }

    override fun resetIdealPayment() {
        // Both stored preference keys are removed only while a payment is pending, after the view
        // is notified.
        if (utils.isIdealPaymentPending()) {
            getView()?.onIdealPaymentReset()

            PreferenceUtils.remove(weakContext.get(), "ideal_payment_reference")
            PreferenceUtils.remove(weakContext.get(), "is_ideal_payment_reference_used")
        }
    }

    override fun observeSnackbarEvents() {
        subscription.add(
                SnackbarEventBus.getEvents()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ sessionStatus ->
                            when (sessionStatus) {
                                // Displayed events always reach the view. Removed events reach it
                                // only when utils allows it, and any other value is ignored.
                                Person.SYSTEM_SNACKBAR_DISPLAYED -> {
                                    getView()?.onSnackbarDisplayed()
                                }
                                Person.SYSTEM_SNACKBAR_REMOVED -> {
                                    if (utilsAccessor().shouldNotifySnackbarRemoved()) {
                                        getView()?.onSnackbarRemoved()
                                    }
                                }
                            }
                        }, SnackbarErrorHandler.instance))
    }

    override fun releaseSubscriptions() {
        // Stops the observed streams; observeSessionStatus and observeSnackbarEvents must be
        // called again to resume them.
        subscription.clear()
    }

    override fun onLocationError() {
        // Passing null for both statuses puts the view into the cleared, idle session state before
        // the error dialog appears.
        showSessionState(utils.getSessionStatus(), null, null)
        // Error when trying to retrieve get current location
        getView()?.let {
            weakContext.get()!!
            val title = "Location Error"
            weakContext.get()!!
            val message = "Oops! We're having some technical issues. Please try again or pay in store."
            it.showErrorDialog(title, message)
        }

        // After the dialog, resume is hidden and payment is disabled, so no payment can start
        // without a location.
        getView()?.setResumeButtonVisible(false)
        getView()?.setPaymentEnabled(false)
        getView()?.showLocationUnavailable()
    }

    override fun onLocationUnavailable() {
        // Same session reset and payment lock as onLocationError, but without the dialog or the
        // location-unavailable view.
        showSessionState(utils.getSessionStatus(), null, null)
        getView()?.setResumeButtonVisible(false)
        getView()?.setPaymentEnabled(false)
    }

    override fun loadSiteDetails() {
        getView()?.let {
            // Progress is shown before the request, and hidden again by onSiteDetails or
            // onSiteDetailsError.
            it.showProgress()
            it.onSiteDetailsLoading()
        }

        // subscribeOn applies to the source wherever it sits in the chain, so the fetch runs on io
        // and the handlers run on ui.
        subscription.add(utils.getSiteDetails(PayForFuelSession.getSiteId())
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({ response -> handleResult(this, response) }, { error ->
                    handleError(this, error)
                }))
    }

    private fun onSiteDetailsError(errorDescription: String) {
        // The error is reported together with the current site id before the view changes.
        utils.reportSiteDetailsError(errorDescription, PayForFuelSession.getSiteId())
        getView()?.hideProgress()
        getView()?.showSiteDetailsError()
    }

    /**
     * Stores the site details and offers the available fuel pumps
     */
    open fun onSiteDetails(response: SiteDetailsResponse) {
        // The acceptance URI is stored first, even when no pump turns out to be usable.
        PayForFuelSession.setAcceptanceUri(response.acceptanceLocation.uri)
        val fuelPumps = response.fuelPumps
        val pumpNumbers = ArrayList<String>()

        getView()?.hideProgress()

        // An empty pump list is treated as a site details error, while pumps that are all
        // unavailable show the no-pumps view.
        if (fuelPumps.isNotEmpty()) {
            for (it in fuelPumps) {
                if (it.isAvailable) {
                    pumpNumbers.add(it.pumpNumber)
                }
            }

            if (pumpNumbers.isNotEmpty()) {
                // The placeholder goes in at index 0, so it becomes the selected entry. For
                // example, pumps 1 (available), 2 (unavailable) and 3 (available) give
                // [placeholder, 1, 3] with the placeholder selected.
                pumpNumbers.add(0, utils.getPumpPlaceholder())
                PayForFuelSession.setPumps(pumpNumbers)
                // Select the first entry
                PayForFuelSession.setSelectedPump(pumpNumbers[0])
                PayForFuelSession.setCurrencyCode(response.acceptanceLocation.currencyCode)
                utils.onPumpsAvailable(PayForFuelSession.getSiteId())

                // With site resources enabled, utils loads them and sign-in is not opened here;
                // otherwise sign-in opens straight away.
                if (MessageFlags.getInstance().siteResourcesEnabled) {
                    utils.loadSiteResources(response.siteResources)
                } else {
                    showSignIn()
                }
            } else {
                utils.onNoPumpsAvailable(PayForFuelSession.getSiteId())
                getView()?.showNoPumpsAvailable()
            }
        } else {
            utils.onNoPumpsAvailable(PayForFuelSession.getSiteId())
            getView()?.showSiteDetailsError()
        }
    }

    private fun showSignIn() {
        getView()?.navigateTo(Fragments.SignIn.newInstance() as Fragment, Transition.SLIDE_RIGHT)
    }

    override fun onRelease() {
        utils.release()
    }

    override fun disablePayment() {
        getView()?.showPaymentDisabled()
    }

    override fun onLocationDisabled() {
        getView()?.showLocationUnavailable()
    }

    override fun resetSession() {
        // View state is reset before the session and payment are cleared through utils.
        getView()?.resetSessionViews()
        utils.clearSession()
        utils.clearPayment()
    }

    override fun continueWithPaymentOptions(payments: List<PaymentOption>) {
        // An empty list is stored as null, the same as skipping. A non-empty list is copied into a
        // new ArrayList.
        PaymentOptionsStore.setPaymentOptions(payments.takeUnless { it.isEmpty() }?.let { ArrayList(it) })
        showSignIn()
    }

    override fun checkDowntime() {
        val downtime = utils.getDowntime()
        // The flag alone decides it: the full downtime object goes to the view when enabled,
        // otherwise the view is hidden.
        if (downtime.enableDownTime) {
            getView()?.showDowntime(downtime)
        } else {
            getView()?.hideDowntime()
        }
    }

    override fun clearPendingAction() {
        PayForFuelSession.setPendingAction(null)
    }

    override fun continueWithoutPaymentOptions() {
        PaymentOptionsStore.setPaymentOptions(null)
        showSignIn()
    }

    override fun onPaymentOptionsSkipped() {
        PaymentOptionsStore.setPaymentOptions(null)
        showSignIn()
    }

    override fun updatePaymentState(showResumeButton: Boolean) {
        // Session values are read before the views are reset, so showSessionState works from the
        // values as they were.
        val mobileSessionStatus = PayForFuelSession.getMobileSessionStatus()
        val paymentAuthSessionStatus = PayForFuelSession.getPaymentAuthSessionStatus()
        val sessionStatus = utils.getSessionStatus()

        getView()?.resetSessionViews()
        showSessionState(sessionStatus, mobileSessionStatus, paymentAuthSessionStatus)

        val mobileSessionNewPaymentEnabled = utils.isNewPaymentEnabled(PayForFuelSession.getNewPaymentFeature())
        // Three cases: new payment on with resume requested, new payment on without resume, and
        // new payment off. Only the first case can enable payment.
        if (mobileSessionNewPaymentEnabled && showResumeButton) {
            val globalAppSiteIds = utils.getConfig().globalAppSiteIds
            // A null or empty list of global-app sites means no site is excluded, so resume shows
            // and payment is enabled.
            if (globalAppSiteIds.isNullOrEmpty()) {
                getView()?.setResumeButtonVisible(true)
                getView()?.setPaymentEnabled(true)
            } else {
                // Checks the current site against the global app site ids
                if (globalAppSiteIds.any { PayForFuelSession.getSiteId().equals(it, false) }) {
                    getView()?.onGlobalAppSite()
                    getView()?.setResumeButtonVisible(false)
                    getView()?.setPaymentEnabled(false)
                } else {
                    getView()?.setResumeButtonVisible(true)
                    getView()?.setPaymentEnabled(true)
                }
            }
        } else if (mobileSessionNewPaymentEnabled && !showResumeButton) {
            getView()?.hideResumeButton()
            getView()?.setPaymentEnabled(false)
        } else {
            getView()?.onNewPaymentDisabled()
            getView()?.setPaymentEnabled(false)
        }
    }

    /**
     * JvmStatic makes the handlers callable as static methods from Java. Each takes the presenter
     * explicitly, so it can reach its private error path.
     */
    companion object Handlers {
        /**
         * Handles success result
         * @param T the view of the presenter
         * @param sanitizedPresenter the presenter
         * @param result the result
         */
        @JvmStatic
        fun <T : ThrottleView> handleResult(
                sanitizedPresenter: BaseThrottlePresenter<T>, result: Result?) {
            // HttpError is matched before the general ResponseError branch so that it gets the
            // detailed message. Null or any other result falls to else and does nothing, which
            // leaves the progress indicator as it was.
            when (result) {
                is Payload.SiteDetails -> {
                    sanitizedPresenter.onSiteDetails(result.response)
                }
                is ResponseError.HttpError -> {
                    // For code 404 with a first error of source S and code C, the text is "404
                    // source: S sourceCode: C". With an empty or null error list it becomes "404 "
                    // plus the message. Only the first error is included.
                    val stringBuilder = StringBuilder().apply {
                        append(result.code)
                        result.errorResponse?.errors?.let {
                            when {
                                it.isNotEmpty() -> {
                                    append(" source: ")
                                    append(it[0].source)
                                    append(" sourceCode: ")
                                    append(it[0].code)
                                }
                                else -> {
                                    append(" ")
                                    append(result.message)
                                }
                            }
                        } ?: run {
                            append(" ")
                            append(result.message)
                        }
                    }.toString()

                    sanitizedPresenter.onSiteDetailsError(stringBuilder)
                }
                is ResponseError -> {
                    // Other errors are reported with their code, progress is hidden and the view
                    // is told.
                    sanitizedPresenter.onSiteDetailsError(result.code.toString())
                }
                else -> Unit
            }
        }

        /**
         * Handles error result
         * @param T the view of the presenter
         * @param sanitizedPresenter the presenter
         * @param error the error
         */
        @JvmStatic
        fun <T : ThrottleView> handleError(
                sanitizedPresenter: BaseThrottlePresenter<T>, error: Throwable) {
            // A throwable without a message is reported by its string form.
            sanitizedPresenter.onSiteDetailsError(error.message ?: error.toString())
        }
    }
}
