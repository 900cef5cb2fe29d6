/*
 * Drives a communication-preferences screen. It sets the view's SMS and email switches and five
 * named consent switches from the cached user-consent response. It turns the user's choices into
 * queued consent writes and submits them. saveConsents must run before submitConsents, because it
 * clears and refills the shared update object that it returns and submitConsents then sends.
 * RxJava results come back on the main thread, and a successful submit replaces the cached consent
 * response.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import o.CommunicationDataSource as ConsentChecker
import o.ConsentServices as ServiceRegistry

class CommunicationPresenterImpl(
    view: ConsentView,
    context: Context,
    private val consentChecker: ConsentChecker,
    consentUpdate: PollingScheduler,
    schedulerProvider: BaseSchedulerProvider
) : ConsentPresenterBase<ConsentView>(view, context, consentChecker, consentUpdate, schedulerProvider), ConsentContract {

    /**
     * These fields live in the companion, so every presenter instance shares them rather than each
     * screen having its own.
     */
    companion object {
        var itemCount: Int = 0
        /**
         * When mediaItem equals mediaDescription, submitConsents skips the network save and only
         * navigates.
         */
        var mediaItem: String = ""
        var mediaDescription: String = ""
    }

    private val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * A non-null user ID can only turn switches on, so a channel missing from it leaves that
     * switch as the view already had it. A null ID clears both switches.
     */
    override fun loadInitialState() {
        val userId: String? = consentChecker.getUserId()
        if (userId != null) {
            if (userId.contains(CommunicationChannel.SMS.value, false)) {
                view.setSmsChecked(true)
            }
            if (userId.contains(CommunicationChannel.EMAIL.value, false)) {
                view.setEmailChecked(true)
            }
        } else {
            view.setSmsChecked(false)
            view.setEmailChecked(false)
        }

        // Each switch takes its state from findConsent looking up a named consent in the cached
        // response. saveConsents writes back the same five names, so each name must match in both
        // places.
        view.setRewardsConsent(PollingScheduler.findConsent("BP Rewards Communications", UserConsentsCache.getInstance().responseGetUserConsents))
        view.setGeneralMarketingConsent(PollingScheduler.findConsent("General Marketing", UserConsentsCache.getInstance().responseGetUserConsents))
        view.setProductsConsent(PollingScheduler.findConsent("BP Product & Services Communications", UserConsentsCache.getInstance().responseGetUserConsents))
        view.setAirlineConsent(PollingScheduler.findConsent("Airline Partner Communications", UserConsentsCache.getInstance().responseGetUserConsents))
        view.setRetailConsent(PollingScheduler.findConsent("Retail Partner Communications", UserConsentsCache.getInstance().responseGetUserConsents))
    }

    /**
     * Clears earlier queued requests and data updates on the shared consentUpdate, then queues one
     * write per named consent, each with the same channel list.
     */
    override fun saveConsents(consentState: ConsentState): PollingScheduler {
        consentUpdate.consentRequests?.clear()
        consentUpdate.dataUpdates?.clear()
        buildConsent("Retail Partner Communications", consentState.retailEnabled, consentState.smsEnabled, consentState.emailEnabled)
        buildConsent("Airline Partner Communications", consentState.airlineEnabled, consentState.smsEnabled, consentState.emailEnabled)
        buildConsent("BP Product & Services Communications", consentState.productsEnabled, consentState.smsEnabled, consentState.emailEnabled)
        buildConsent("BP Rewards Communications", consentState.rewardsEnabled, consentState.smsEnabled, consentState.emailEnabled)
        buildConsent("General Marketing", consentState.generalMarketingEnabled, consentState.smsEnabled, consentState.emailEnabled)
        // Returns the same object it filled, not a copy, and submitConsents later sends its queued
        // writes.
        return consentUpdate
    }

    /**
     * Builds the channel list with sms before email. SMS on and email off gives ["sms"], both off
     * gives an empty list, and both on gives ["sms", "email"].
     */
    private fun buildConsent(consent: String, isEnabled: Boolean, smsChecked: Boolean, emailChecked: Boolean) {
        val communicationTypes: MutableList<String> = ArrayList<String>()

        if (smsChecked) {
            communicationTypes.add("sms")
        }

        if (emailChecked) {
            communicationTypes.add("email")
        }

        consentUpdate.writeConsent(consent, isEnabled, null, communicationTypes, UserConsentsCache.getInstance().responseGetUserConsents)
    }

    /**
     * If the preference check fails, the section is hidden and setSuccess is not called.
     */
    override fun loadLoyaltyPaymentState() {
        if (consentChecker.hasSmsOrEmailPreference(context)) {
            view.setLoyaltyPaymentVisible(true)
            val loggedIn = consentChecker.isUserLoggedIn()
            view.setSuccess(loggedIn)
            return
        }
        view.setLoyaltyPaymentVisible(false)
    }

    /**
     * sendSms goes into the request as "1" or "0". The call runs on the IO scheduler and is
     * handled on the main thread.
     */
    override fun updateConsents(sendSms: Boolean) {
        view.showProgressWithBackground()
        getSubscription().add(consentChecker.fetchConsents(context, consentChecker.buildConsentRequest(context, sendSms))
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .subscribe({ publishConsentsResponse ->
                if (publishConsentsResponse.status == 0) {
                    view.hideProgress()
                    view.finishWithSuccess()
                } else {
                    // Any status other than 0 takes the same failure path as an error from the
                    // stream.
                    onUpdateFinished(sendSms, null)
                }
            }, { error ->
                onUpdateFinished(sendSms, error)
            }))
    }

    private fun onUpdateFinished(
        sendSms: Boolean,
        throwable: Throwable?
    ) {
        view.hideProgress()
        view.showUpdateFailed()
        // Sets success to the opposite of the requested value, so a failed request with sendSms
        // true leads to setSuccess(false).
        view.setSuccess(!sendSms)
        throwable?.message
    }

    /**
     * When the two companion strings differ, the pending update is sent, fresh consents are
     * fetched and cached, and only then does navigation happen.
     */
    override fun submitConsents(pendingUpdate: PollingScheduler, destinationId: Int) {
        if (mediaItem == mediaDescription) {
            if (destinationId == R.id.change_password_text) {
                view.navigateChangePassword()
                return
            }
            // An ID other than the two named views or 0 leads to no navigation.
            if (destinationId == R.id.update_phone_number_text) {
                view.navigateUpdatePhone()
            } else if (destinationId == 0) {
                view.navigateDefault()
            }
            return
        }

        view.showProgressWithBackground()

        // andThen subscribes to getSource only after this completable completes, so a failed write
        // skips the fetch and goes straight to the error handler.
        val completable = pendingUpdate.buildCompletable(context)
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = ServiceRegistry()
        }
        getSubscription().add(completable
            .andThen(ServiceRegistry.instance.userSession.getSource(context))
            .subscribeOn(BackgroundSchedulers.background())
            .observeOn(schedulers.mainThreadScheduler())
            .subscribe({ publishConsentsResponse ->
                UserConsentsCache.getInstance().responseGetUserConsents = publishConsentsResponse
                if (SensitiveDataKey.instance == null) {
                    SensitiveDataKey.instance = SensitiveDataKey()
                }
                // Device info is passed as null when context is null.
                SensitiveDataKey.instance.store(context, context?.let { DeviceInfo.fromContext(it) })
                view.hideProgress()
                // Any destination other than 0 or the two view IDs only hides progress.
                if (destinationId == 0) {
                    view.navigateDefault()
                } else if (destinationId == R.id.change_password_text) {
                    view.navigateChangePassword()
                } else if (destinationId == R.id.update_phone_number_text) {
                    view.navigateUpdatePhone()
                }
            }, { throwable ->
                view.hideProgress()
                view.showSimpleDialogWithDismissOnPositiveButton("Error", "Sorry, we could not store your preferences at this time. Please try again later.", "OK")
                if (SensitiveDataKey.instance == null) {
                    SensitiveDataKey.instance = SensitiveDataKey()
                }
                // Records the failure with device info, the current profile state and the error
                // message.
                SensitiveDataKey.instance.storeError(context, context?.let { DeviceInfo.fromContext(it) }, ProfileState.current(), throwable.message)
                val tag = HttpStack.TAG
                throwable.message
            }))
    }

    /**
     * Concatenates the seven parts in argument order, so "a" through "g" gives "abcdefg".
     */
    override fun joinParts(part1: String, part2: String, part3: String, part4: String, part5: String, part6: String, part7: String): String {
        return part1 + part2 + part3 + part4 + part5 + part6 + part7
    }
}
