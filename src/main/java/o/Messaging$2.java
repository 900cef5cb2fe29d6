/*
 * Success callback for an enrolment request. accept stores the received string under the enrolment
 * key in user preferences and tracks the registration event. It logs a referral event when
 * referral data is present and non-empty, then publishes the success enrolment event. Finally it
 * schedules message polling with the session's settings and stops the service. AppSession.instance
 * is created lazily before each use, so the callback still works when no session exists yet.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent;

import io.reactivex.disposables.CompositeDisposable;

public final class Messaging$2 implements DeleteAccountResponse {
    private Context context;
    private MatcherNotContains service;

    public Messaging$2(MatcherNotContains matcherNotContains, Context context) {
        this.service = matcherNotContains;

        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        // The argument is cast to String, so an argument of any other type throws
        // ClassCastException before anything is stored.
        UserPreferences.putString(this.context, UserPreferences.enrolmentKey, (String) obj);
        EventTracker.trackEvent("af_rewardsReg", this.context);
        if (AppSession.instance == null) {
            AppSession.instance = new AppSession();
        }
        if (AppSession.instance.referralData != null) {
            if (AppSession.instance == null) {
                AppSession.instance = new AppSession();
            }
            if (!AppSession.instance.referralData.getValue().isEmpty()) {
                if (SensitiveDataKey.instance == null) {
                    SensitiveDataKey.instance = new SensitiveDataKey();
                }
                // Logged only when the session's referral data exists and its value is non-empty.
                SensitiveDataKey.instance.logEvent(this.context, "ReferralLoyaltyEnrollmentSuccess");
            }
        }
        MatcherNotContains.publishEvent(RivendellEnrolmentEvent.SUCCESS_ENROLMENT_EVENT);
        if (AppSession.instance == null) {
            AppSession.instance = new AppSession();
        }
        MessagePollingScheduler messagePollingScheduler = AppSession.instance.messagePollingScheduler;
        Context context = this.context;
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        if (AppSession.instance == null) {
            AppSession.instance = new AppSession();
        }
        // A fresh CompositeDisposable is handed over on every success, together with the session's
        // message parameters and a null last argument.
        messagePollingScheduler.schedule(context, compositeDisposable, AppSession.instance.messageSettings.getParameters(), null);
        // stopSelf runs last, after the event is published and polling is scheduled.
        this.service.stopSelf();
    }
}
