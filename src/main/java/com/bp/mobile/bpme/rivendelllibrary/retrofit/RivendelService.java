/*
 * Runs a loyalty enrolment flow as a started, unbound service and reports progress and outcome as
 * EnrolmentEvent values on RivendellEventBus. Each start command creates a ConsentManager and
 * loads the user's consents. Depending on them, the flow resends consents and then requests a
 * card, requests a card directly, stops, or verifies an existing card. A newly issued card number
 * is saved, added to the loyalty card service, then registered to fetch an access token. Each step
 * chains to the next from its main-thread callback, and outcome paths call stopSelf. All tracked
 * subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package com.bp.mobile.bpme.rivendelllibrary.retrofit;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.bp.mobile.bpme.commonlibrary.core.ConsentManager;
import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator;
import com.bp.mobile.bpme.commonlibrary.core.callback.LoyaltyCardCallback;
import com.bp.mobile.bpme.commonlibrary.core.model.EnrolmentEvent;
import com.bp.mobile.bpme.commonlibrary.core.model.UserConsentStore;
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents;
import com.bp.mobile.bpme.commonlibrary.utils.PreferenceUtils;
import com.bp.mobile.bpme.commonlibrary.utils.analytics.AnalyticsTracker;
import com.bp.mobile.bpme.commonlibrary.utils.log.Logger;
import com.bp.mobile.bpme.loyalty.model.AddCardResult;
import com.bp.mobile.bpme.loyalty.model.ApiResult;
import com.bp.mobile.bpme.rivendelllibrary.events.RivendellEventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class RivendelService extends Service {
    private static final String TAG = RivendelService.class.getName();

    /**
     * Holds the subscriptions of the enrolment steps. Once onDestroy disposes it, RxJava disposes
     * anything added later straight away, so late steps do not run.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created in onStartCommand; syncConsents depends on it, so the consent steps only work after
     * a start command has run.
     */
    private ConsentManager loyaltyHelper;

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "Enrolment service destroyed");
        disposables.dispose();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is never read, so a START_STICKY restart with a null intent runs the same
        // flow from the consent load.
        loyaltyHelper = new ConsentManager(this);
        loadUserConsents();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start commands.
        return null;
    }

    private void addRewardsCardIfValid(Context context, String enrolmentCode) {
        // TextUtils.isEmpty treats null and "" alike, so neither triggers an add-card call.
        if (!TextUtils.isEmpty(enrolmentCode)) {
            addRewardsCard(context, enrolmentCode);
        }
    }

    /**
     * The refresh result is not handled and errors are only logged. It is skipped when there is no loyalty card
     * service, and it is not added to disposables, so onDestroy does not cancel it.
     */
    private void refreshRewards(Context context) {
        if (ServiceLocator.getInstance().getLoyaltyCardService() != null) {
            ServiceLocator.getInstance().getLoyaltyCardService().refreshCards(context)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> { },
                            throwable -> Logger.info(TAG, "Refresh cards failure: " + throwable.getMessage()));
        }
    }

    private void saveCardNumber(String cardNumber) {
        // An empty string marks "no card". handleConsents and requestRewardsCard compare the
        // stored number against "" to choose their branch.
        ServiceLocator.getInstance().getUserManager().setLoyaltyCardNumber(cardNumber);
    }

    private boolean isConsentPending(BPmeUserConsents response) {
        // Consent counts as pending when the personal loyalty consent is missing from the
        // response, or when the store flags that consent was sent from offers. Either case sends
        // handleConsents down the resend path.
        return !ConsentManager.hasConsent("Personal Loyalty", response)
            || UserConsentStore.getInstance().isUserConsentSentFromOffers();
    }

    private void syncConsents(BPmeUserConsents response) {
        // Both loyalty consents are set to accepted on the response before sending. The follow-up
        // fetch replaces the stored response, so requestRewardsCard runs against server state; a
        // failure in either the send or the fetch ends with the invalid-session event.
        loyaltyHelper.updateConsent("General Loyalty", true, null, null, response);
        loyaltyHelper.updateConsent("Personal Loyalty", true, null, null, response);

        disposables.add(loyaltyHelper.sendConsents(this)
                .andThen(ServiceLocator.getInstance().getUserManager().getUserConsents(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getUserConsentsResponse -> {
                    UserConsentStore.getInstance().setResponseGetUserConsents(getUserConsentsResponse);
                    // Uses the locator's context rather than the service's own.
                    requestRewardsCard(ServiceLocator.getInstance().getContext());
                }, throwable -> finishWithEvent(invalidSessionEvent())));
    }

    private void addRewardsCard(Context context, String loyaltyNumber) {
        disposables.add(ServiceLocator.getInstance().getLoyaltyCardService().addCard(loyaltyNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // This logs success for every emitted result, before the result type is
                    // checked. A result that is neither CardAdded nor ApiResult.Failure leads to
                    // no further step.
                    Logger.info(TAG, "Add Rewards card success");
                    if (response instanceof AddCardResult.CardAdded) {
                        AnalyticsTracker.trackEvent("loyaltycard_added", context);
                        refreshRewards(context);
                        // The refresh runs untracked, alongside the token request, rather than
                        // before it.
                        getAccessToken(context, loyaltyNumber);
                    } else if (response instanceof ApiResult.Failure) {
                        Logger.info(TAG, "Add Rewards card failure: " + ((ApiResult.Failure) response).getCode());
                        // Clearing the stored number means the next run's requestRewardsCard asks
                        // for a new card instead of fetching a token for this one.
                        saveCardNumber("");
                        logEvent(EnrolmentEvent.ERROR_ENROLMENT_EVENT);
                        stopSelf();
                    }
                }, throwable -> {
                    Logger.info(TAG, "Add Rewards card failure" + throwable.getMessage());
                    saveCardNumber("");
                    logEvent(EnrolmentEvent.ERROR_ENROLMENT_EVENT);
                    stopSelf();
                }));
    }

    private void verifyLoyaltyCard() {
        // Passes the card details held by the loyalty card service. A true result clears the
        // stored card number and resets rewards. False or an error clears the stored access token,
        // so a later run that still has a card number will fetch a new token.
        disposables.add(ServiceLocator.getInstance().getLoyaltyCardService()
                .verifyCard(this, ServiceLocator.getInstance().getLoyaltyCardService().getCardDetails(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result) {
                        saveCardNumber("");
                        ServiceLocator.getInstance().getRewardsManager().resetRewards();
                        stopSelf();
                    } else {
                        stopSelf();
                        PreferenceUtils.putString(this, PreferenceUtils.KEY_ACCESS_TOKEN, "");
                    }
                }, throwable -> {
                    stopSelf();
                    PreferenceUtils.putString(this, PreferenceUtils.KEY_ACCESS_TOKEN, "");
                }));
    }

    private void logEvent(EnrolmentEvent event) {

        Logger.debug("loyaltyCard", "event name " + event.name());
        // Every status and outcome reaches listeners through this bus; logEvent also records the
        // event name at debug level.
        RivendellEventBus.getInstance().getEnrolmentEvents().post(event);

    }

    private void getAccessToken(Context context, String loyaltyNumber) {

        Logger.info(TAG, "Getting access token");
        // andThen subscribes to the token fetch only after registration completes; a registration
        // error skips the fetch and goes to the error handler.
        disposables.add(ServiceLocator.getInstance().getRewardsManager().registerLoyaltyCard(context, loyaltyNumber)
                .andThen(ServiceLocator.getInstance().getRewardsManager().fetchAccessToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResponse -> {
                    Logger.info(TAG, "Success trying to get the token");
                    PreferenceUtils.putString(context, PreferenceUtils.KEY_ACCESS_TOKEN, loginResponse);
                    com.bp.mobile.bpme.commonlibrary.utils.attribution.tracking.AttributionTracker
                            .trackEvent("af_rewardsReg", context, true);
                    // The referral event is sent only when a referral manager exists and its
                    // stored code is non-empty.
                    if (ServiceLocator.getInstance().getReferralManager() != null &&
                            !ServiceLocator.getInstance().getReferralManager().getReferralCode(context).isEmpty()) {
                        com.bp.mobile.bpme.commonlibrary.utils.referral.events.ReferralEventTracker.getInstance()
                                .trackEvent(context, "ReferralLoyaltyEnrollmentSuccess");
                    }
                    logEvent(EnrolmentEvent.SUCCESS_ENROLMENT_EVENT);
                    // Rewards load with a fresh CompositeDisposable rather than the service's, so
                    // disposing the service does not cancel this load.
                    ServiceLocator.getInstance().getRewardsManager().loadRewards(
                            context, new CompositeDisposable(),
                            ServiceLocator.getInstance().getUserManager().getLoyaltyCardNumber(), null);
                    stopSelf();

                }, throwable -> {
                    // Only this exact message triggers a token refresh. The refresh callback
                    // reruns the whole method, both registration and token fetch; any other error
                    // ends enrolment.
                    if ("IDP Token Expired".equals(throwable.getMessage())) {
                        Logger.info(TAG, "Error trying to get the token but retry: " +
                                throwable.getMessage());
                        ServiceLocator.getInstance().getRewardsManager().refreshIdpToken(context, disposables, () ->
                                getAccessToken(context, loyaltyNumber)
                        );
                    } else {
                        logEvent(EnrolmentEvent.ERROR_ENROLMENT_EVENT);
                        stopSelf();
                        Logger.info(TAG, "Error trying to get the token: " + throwable.getMessage());
                    }
                })
        );
    }

    private void finishWithEvent(EnrolmentEvent event) {
        logEvent(event);
        stopSelf();
    }

    private boolean isAccountBlocked(int errorCode) {
        // requestRewardsCard's onError checks these codes only after the retryable ones. For
        // example, code 12 posts ERROR_ACCOUNT_BLOCKED and stops.
        return errorCode == 1 ||
                errorCode == 3 ||
                errorCode == 12;
    }

    private boolean isRetryableError(int errorCode) {
        // Checked first in onError. For example, code 16 refreshes the token and calls
        // requestRewardsCard again, repeating the card-number check.
        return errorCode == 32 ||
                errorCode == 16;
    }

    private boolean isIncorrectReferralCode(int errorCode) {
        // A code matching none of these groups, such as 5, falls through to ERROR_ENROLMENT_EVENT.
        return errorCode == 38;
    }

    private EnrolmentEvent invalidSessionEvent() {
        return EnrolmentEvent.ERROR_ENROLMENT_NOT_INVALID_SESSION_ID_EVENT;
    }

    private void loadUserConsents() {
        // The first step of each run. The response is stored before handleConsents runs, so later
        // steps and other readers of UserConsentStore see the same consents.
        logEvent(EnrolmentEvent.LOADING_STATUS_ON_EVENT);
        disposables.add(ServiceLocator.getInstance().getUserManager().getUserConsents(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    UserConsentStore.getInstance().setResponseGetUserConsents(response);
                    handleConsents(response);
                }, throwable -> {
                    Logger.info("Failed getting general and personal user consent", throwable.getMessage());
                    finishWithEvent(invalidSessionEvent());
                }));
    }

    private void handleConsents(BPmeUserConsents response) {
        // Branch order matters. Pending consent is checked first, so a response lacking personal
        // consent is resent rather than treated as declined. A null stored card number skips the
        // "" check and reaches verifyLoyaltyCard.
        if (isConsentPending(response)) {
            // The offers flag is cleared before resending, so a later run does not count consent
            // as pending because of the flag alone.
            UserConsentStore.getInstance().setUserConsentSentFromOffers(false);
            syncConsents(response);
        } else if (ConsentManager.isConsentAccepted("Personal Loyalty", response)) {
            requestRewardsCard(ServiceLocator.getInstance().getContext());
        } else if (ServiceLocator.getInstance().getUserManager().getLoyaltyCardNumber() != null &&
                ServiceLocator.getInstance().getUserManager().getLoyaltyCardNumber().equals("")) {

            logEvent(EnrolmentEvent.LOADING_STATUS_OFF_EVENT);
            stopSelf();
        } else {
            logEvent(EnrolmentEvent.LOADING_STATUS_OFF_EVENT);
            verifyLoyaltyCard();
        }
    }

    private void requestRewardsCard(Context context) {

        // A stored non-empty number means a card was already issued. If the stored access token is
        // "", only the token step is repeated; otherwise the flow ends.
        if (ServiceLocator.getInstance().getUserManager().getLoyaltyCardNumber() != null &&
                !ServiceLocator.getInstance().getUserManager().getLoyaltyCardNumber().equals("")) {
            Logger.debug(TAG, "Rivendell card already requested ");
            if (PreferenceUtils.getString(this, PreferenceUtils.KEY_ACCESS_TOKEN).equals("")) {
                getAccessToken(this, ServiceLocator.getInstance().getUserManager().getLoyaltyCardNumber());
            } else {
                logEvent(EnrolmentEvent.LOADING_STATUS_OFF_EVENT);
                stopSelf();
            }

        } else {
            // The rewards manager's request is tracked in this service's disposables, and its
            // result arrives through one of the three callbacks below.
            ServiceLocator.getInstance().getRewardsManager().requestLoyaltyCard(context, disposables,
                    new LoyaltyCardCallback() {
                @Override
                public void onSuccess(String loyaltyNumber) {
                    Logger.debug(TAG, "Rivendell card requested successfully: "
                            + loyaltyNumber);
                    // The number is saved before it is added, so addRewardsCard's failure paths
                    // can reset it to "".
                    saveCardNumber(loyaltyNumber);
                    addRewardsCardIfValid(RivendelService.this, loyaltyNumber);
                }

                @Override
                public void onError(int code) {
                    if (isRetryableError(code)) {
                        ServiceLocator.getInstance().getRewardsManager().refreshIdpToken(context, disposables, () ->
                                requestRewardsCard(context));
                    } else if (isAccountBlocked(code)) {
                        logEvent(EnrolmentEvent.ERROR_ACCOUNT_BLOCKED);
                        stopSelf();
                    } else if (isIncorrectReferralCode(code)) {
                        logEvent(EnrolmentEvent.INCORRECT_REFERRAL_CODE_EVENT);
                        stopSelf();
                    } else {
                        logEvent(EnrolmentEvent.ERROR_ENROLMENT_EVENT);
                        stopSelf();
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Logger.debug(TAG, "Rivendell card requested failed onThrowable");

                    // Posts straight to the bus, without logEvent's debug log, then stops.
                    RivendellEventBus.getInstance().getEnrolmentEvents().post(EnrolmentEvent.ERROR_ENROLMENT_EVENT);
                    stopSelf();
                }
            });
        }
    }
}
