/*
 * Builds a stream from Observable.IconCompatParcelizer at 333 milliseconds and passes it through a
 * mapper stage. It then adds a stage built with the getEligibilityProgress scheduler and one built
 * with the getNetworkTypeURI scheduler and Observable's buffer size. The chain ends at a
 * TextPadder that rewrites the given TextView. Each stage is wrapped by setRewardsList.write
 * before the next is built around it, and the resulting subscription is passed to
 * disposables.IconCompatParcelizer and also returned.
 */
package o;

import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TextViewBinder {
    public static final UnlockingPumpResponse$ProcessedPreAuthPaymentResults bindDebouncedText(TextView textView, CompositeDisposable disposables) {
        AnalyticsDatabase_Impl.write(textView, "");
        AnalyticsDatabase_Impl.write(disposables, "");
        Observable ticks = Observable.IconCompatParcelizer(333L, TimeUnit.MILLISECONDS);
        toDevicePayload$apptentive_feedback_release mapper = toDevicePayload$apptentive_feedback_release.write;
        // Each requireNonNull throws NullPointerException with its message before any later stage
        // is built, so a null mapper or scheduler fails while wiring rather than on the first
        // emission.
        Objects.requireNonNull(mapper, "mapper is null");
        Observable observable = setRewardsList.write(new SalesforceUserIdentityRepository$$ExternalSyntheticLambda2(ticks, mapper));
        getExtendedPaymentTenderData scheduler = getEligibilityProgress.write();
        Objects.requireNonNull(scheduler, "scheduler is null");
        Observable observable2 = setRewardsList.write(new CodeRegisterRequest(observable, scheduler));
        getExtendedPaymentTenderData observeScheduler = getNetworkTypeURI.read();
        int bufSize = Observable.bufferSize();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        getCardinalToken.RemoteActionCompatParcelizer(bufSize, "bufferSize");
        // The TextPadder casts every emission to Integer, so the mapped stream must emit Integers,
        // and cardinalValidation supplies the other three handlers.
        UnlockingPumpResponse$ProcessedPreAuthPaymentResults subscribe = setRewardsList.write(new UpdateEmailOrMobileNumberDataSealed(observable2, observeScheduler, false, bufSize))
                .RemoteActionCompatParcelizer(new TextPadder(textView), cardinalValidation.write, cardinalValidation.MediaBrowserCompat$CustomActionResultReceiver, cardinalValidation.RemoteActionCompatParcelizer());
        disposables.IconCompatParcelizer(subscribe);
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(subscribe, "");
        return subscribe;
    }
}
