/*
 * Defers one request until invoke is called. Each invoke sends the held request through a cached
 * client and service, then wraps the resulting Single once with a mapper and twice with
 * schedulers.
 */
package o;

import io.reactivex.Single;

import kotlin.jvm.functions.Function0;

public final class MobileCore$2 implements Function0 {
    private com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister.RequestVnrGeneral requestGeneral;

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the held request is not of the nested IconCompatParcelizer
        // type.
        com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister.RequestVnrGeneral.IconCompatParcelizer request = (com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister.RequestVnrGeneral.IconCompatParcelizer) requestGeneral;
        // The client is created once for a fixed base address and kept in a static field, so later
        // invocations reuse it.
        if (LifecycleListenerHubBooted$1.MediaSessionCompat$QueueItem$1 == null) {
            LifecycleListenerHubBooted$1.MediaSessionCompat$QueueItem$1 = new MatcherLessThan("https://au-api.example/loyalty/v1/");
        }
        MatcherLessThan client = LifecycleListenerHubBooted$1.MediaSessionCompat$QueueItem$1;
        // The service made for MatcherEquals is also cached on the client after it is first
        // created.
        if (client.RatingCompat$1 == null) {
            client.RatingCompat$1 = client.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver.write(MatcherEquals.class);
        }
        Single single = client.RatingCompat$1.MediaBrowserCompat$CustomActionResultReceiver(request);
        MessagingPushPayload$ActionType mapper = MessagingPushPayload$ActionType.write;
        java.util.Objects.requireNonNull(mapper, "mapper is null");
        // Each wrapper takes the previous Single and passes through
        // setRewardsList.MediaBrowserCompat$CustomActionResultReceiver, so the mapper is applied
        // first and the last scheduler wrapper is outermost.
        Single single1 = setRewardsList.MediaBrowserCompat$CustomActionResultReceiver(new getHEADER_CLIENT_ID(single,
                mapper));
        getExtendedPaymentTenderData data = getEligibilityProgress.write();
        java.util.Objects.requireNonNull(data, "scheduler is null");
        Single single2 = setRewardsList.MediaBrowserCompat$CustomActionResultReceiver(new refreshToken(single1, data));
        getExtendedPaymentTenderData data1 = getNetworkTypeURI.read();
        java.util.Objects.requireNonNull(data1, "scheduler is null");
        return setRewardsList.MediaBrowserCompat$CustomActionResultReceiver(new CIPAccessTokenInterceptor(single2,
                data1));
    }

    public MobileCore$2(com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister.RequestVnrGeneral requestGeneral) {
        this.requestGeneral = requestGeneral;
    }
}
