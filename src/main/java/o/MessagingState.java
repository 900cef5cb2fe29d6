/*
 * When invoked, builds an RxJava Single that sends the stored request as a payload through the
 * same shared client that MessagingInternal uses, creating this class's own service on it on first
 * use. MessagingUtils casts the response through SingleMap. The mapped Single is subscribed on the
 * scheduler from SubscribeSchedulers and finally wrapped with the scheduler from
 * ObserveSchedulers.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister.RequestVnrGeneral;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class MessagingState implements Function0 {
    private RequestVnrGeneral request;

    public MessagingState(final RequestVnrGeneral request) {
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // The request must be a RequestVnrGeneral.Payload, or this cast throws ClassCastException.
        RequestVnrGeneral.Payload payload = (RequestVnrGeneral.Payload) this.request;
        // the shared client and its service are created on first use
        if (LifecycleListenerHubBooted$1.apiClient == null) {
            LifecycleListenerHubBooted$1.apiClient = new MatcherLessThan("https://au-api.example/loyalty/v1/");
        }
        MatcherLessThan client = LifecycleListenerHubBooted$1.apiClient;
        if (client.vnrGeneralService == null) {
            // Only vnrGeneralService is filled in here; nvGeneralService on the same client is
            // left for MessagingInternal to create.
            client.vnrGeneralService = client.serviceFactory.create(MatcherEquals.class);
        }
        Single response = client.vnrGeneralService.fetch(payload);
        MessagingUtils mapper = MessagingUtils.INSTANCE;
        Objects.requireNonNull(mapper, "mapper is null");
        // Each stage passes through RxJavaPlugins.onAssembly, so registered hooks can see and wrap it.
        Single mapped = RxJavaPlugins.onAssembly(new SingleMap(response,
                mapper));
        TaskScheduler subscribeScheduler = SubscribeSchedulers.get();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        // SingleSubscribeOn makes the subscription, and so the fetch, start on the subscribe
        // scheduler rather than the subscribing thread.
        Single subscribed = RxJavaPlugins.onAssembly(new SingleSubscribeOn(mapped, subscribeScheduler));
        TaskScheduler observeScheduler = ObserveSchedulers.get();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        return RxJavaPlugins.onAssembly(new CIPAccessTokenInterceptor(subscribed,
                observeScheduler));
    }
}
