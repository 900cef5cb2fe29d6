/*
 * Turns a feedback request envelope into a feedback Observable that does its network work on a
 * background scheduler and delivers results on a foreground scheduler. The apply argument is
 * ignored; only the context and envelope captured at construction are used. The receive service
 * held in FeedbackClients and its API proxy are each created on first use and then reused.
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.receive.request.RequestEnvelope;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

public final class FeedbackRetrieval implements Function {
    private RequestEnvelope envelope;
    private Context context;

    public FeedbackRetrieval(Context context, RequestEnvelope requestEnvelope) {
        this.context = context;
        this.envelope = requestEnvelope;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Context context = this.context;
        RequestEnvelope requestEnvelope = this.envelope;
        // The first call builds the shared service with the fixed base URL and this call's
        // context. Later calls reuse that service, so a different context passed later has no
        // effect on it.
        if (FeedbackClients.receiveService == null) {
            FeedbackClients.receiveService = new FeedbackReceiveService(context, "https://api.example/imc/proxy/v1/");
        }
        FeedbackReceiveService $this$retrieveFeedback$iv = FeedbackClients.receiveService;
        if ($this$retrieveFeedback$iv.api == null) {
            $this$retrieveFeedback$iv.api = $this$retrieveFeedback$iv.serviceFactory.create(FeedbackApi.class);
        }
        io.reactivex.Observable feedback = $this$retrieveFeedback$iv.api.retrieveFeedback(requestEnvelope);
        WorkScheduler subscribeScheduler = BackgroundScheduler.instance();
        java.util.Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        io.reactivex.Observable subscribed = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(feedback, subscribeScheduler));
        WorkScheduler observeScheduler = ForegroundScheduler.instance();
        int bufferSize = io.reactivex.Observable.bufferSize();
        java.util.Objects.requireNonNull(observeScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // delayError is false, so an error is delivered ahead of any items still buffered; the
        // buffer uses the default size.
        return RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribed, observeScheduler, false, bufferSize));
    }
}
