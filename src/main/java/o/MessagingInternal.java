/*
 * When invoked, builds an RxJava Observable that sends the stored request as a payload through a
 * shared API client and maps the response. The client lives in the static field
 * LifecycleListenerHubBooted$1.apiClient, which MessagingState also uses, and this class fills in
 * the nvGeneralService on it on first use. A singleton function maps the response. The result is
 * then wrapped with the scheduler from SubscribeSchedulers and then with the one from
 * ObserveSchedulers, and each stage is passed through RxAssemblyHooks.
 */
package o;

import com.bp.mobile.bpme.rivendelllibrary.retrofit.model.rivcalls.accessToken.RequestNvGeneral;

import io.reactivex.Observable;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class MessagingInternal implements Function0 {
    private RequestNvGeneral request;

    public MessagingInternal(final RequestNvGeneral request) {
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // The request must actually be a RequestNvGeneral.Payload, otherwise this cast throws
        // ClassCastException before any service call is made.
        RequestNvGeneral.Payload payload = (RequestNvGeneral.Payload) this.request;
        // the shared client and its service are created on first use
        if (LifecycleListenerHubBooted$1.apiClient == null) {
            LifecycleListenerHubBooted$1.apiClient = new MatcherLessThan("https://au-api.example/loyalty/v1/");
        }
        MatcherLessThan client = LifecycleListenerHubBooted$1.apiClient;
        if (client.nvGeneralService == null) {
            client.nvGeneralService = client.serviceFactory.create(ListenerLifecycleResponseContentAudienceManager.class);
        }
        Observable response = client.nvGeneralService.fetch(payload);
        MessagingConstant$PushNotificationPayload$NotificationPriorities mapper = MessagingConstant$PushNotificationPayload$NotificationPriorities.INSTANCE;
        Objects.requireNonNull(mapper, "mapper is null");
        Observable mapped = RxAssemblyHooks.onObservableAssembly(new MappedObservable(response,
                mapper));
        TaskScheduler subscribeScheduler = SubscribeSchedulers.get();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Observable subscribed = RxAssemblyHooks.onObservableAssembly(new CodeRegisterRequest(mapped, subscribeScheduler));
        TaskScheduler observeScheduler = ObserveSchedulers.get();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        ArgumentChecks.verifyPositive(bufferSize, "bufferSize");
        // The last stage takes the observe scheduler, a false flag and the default Observable
        // buffer size, which was checked to be positive just above.
        return RxAssemblyHooks.onObservableAssembly(new UpdateEmailOrMobileNumberDataSealed(subscribed, observeScheduler, false, bufferSize));
    }
}
