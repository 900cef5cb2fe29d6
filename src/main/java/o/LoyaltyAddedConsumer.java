/*
 * Handles the result of adding a loyalty card. An unverified-loyalty-added payload records an
 * attribution event and an analytics event, sets enrolment to ENROLMENT_SUCCESS and notifies the
 * reporter with the context. Any other result, including an error result, sets ENROLMENT_ERROR and
 * does nothing else.
 */
package o;

import android.content.Context;

import app.AnalyticsLogger;
import com.bp.mobile.bpme.commonlibrary.utils.attribution.tracking.AttributionTracker;

import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import io.reactivex.functions.Consumer;

public final class LoyaltyAddedConsumer implements Consumer {
    private CrashReporter crashReporter;
    private Context context;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        CrashReporter crashReporter = this.crashReporter;
        Context context = this.context;
        Result result = (Result) obj;
        if (result instanceof Payload.UnverifiedLoyaltyAdded) {
            AttributionTracker.trackEvent("af_rewardsReg", context);
            AnalyticsLogger.logEvent("loyaltycard_added");
            // Success is published before onLoyaltyAdded runs, so observers see it even if that
            // callback throws.
            crashReporter.enrolmentState.update(EnrolmentResult.ENROLMENT_SUCCESS);
            crashReporter.onLoyaltyAdded(context);
            return;
        }
        crashReporter.enrolmentState.update(EnrolmentResult.ENROLMENT_ERROR);
    }

    public LoyaltyAddedConsumer(CrashReporter crashReporter, Context context) {
        this.crashReporter = crashReporter;
        this.context = context;
    }
}
