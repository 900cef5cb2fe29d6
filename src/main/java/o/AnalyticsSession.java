/*
 * Session subclass that keeps a receiver, payment method, nonce item, nonce and campaign tracking
 * service next to the dependencies it passes to SessionBase, and exposes them through the
 * overridden listener-named accessors. RemoteActionCompatParcelizer builds a sibling session from
 * fresh dependencies, carries this instance's five fields across, and then copies its
 * addMenuProvider() state into the new session with read.
 */
package o;

public final class AnalyticsSession extends SessionBase implements CampaignTrackingReceiver {
    /**
     * All five fields are final and set only in the private constructor, and service is the one
     * stored without first going through AnalyticsDatabase_Impl.write.
     */
    private final PayPalRequest.SearchResultReceiver receiver;
    private final PaymentMethod method;
    private final PaymentMethodNonce$Companion$CREATOR$1 nonceItem;
    private final PaymentMethodNonce nonce;
    private final CampaignTrackingService service;

    public AnalyticsSession(BrowserSwitchClient client, CardClient cardClient, DataSource data, PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 item, BraintreeOptions.IconCompatParcelizer parcelizer, PayPalRequest.SearchResultReceiver receiver, PaymentMethod method, PaymentMethodNonce$Companion$CREATOR$1 nonceItem, PaymentMethodNonce nonce, CampaignTrackingService service) {
        // Passing null as the provider makes the private constructor fall back to
        // Card$1.RemoteActionCompatParcelizer.
        this(client, cardClient, data, item, parcelizer, receiver, method, nonceItem, nonce, service, null);
    }

    @Override
    public SessionReceiver addOnContextAvailableListener() {
        return receiver;
    }

    private AnalyticsSession(BrowserSwitchClient client, CardClient cardClient, DataSource data, PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 item, BraintreeOptions.IconCompatParcelizer parcelizer, PayPalRequest.SearchResultReceiver receiver, PaymentMethod method, PaymentMethodNonce$Companion$CREATOR$1 nonceItem, PaymentMethodNonce nonce, CampaignTrackingService service, Card$1 provider) {
        // The fallback is chosen inside the super call because a constructor can run no statement
        // before it.
        super(client, cardClient, data, item, parcelizer, provider == null ? Card$1.RemoteActionCompatParcelizer : provider);

        // Each dependency except cardClient and service goes through AnalyticsDatabase_Impl.write
        // before any field is assigned.
        AnalyticsDatabase_Impl.write(client, "");
        AnalyticsDatabase_Impl.write(data, "");
        AnalyticsDatabase_Impl.write(item, "");
        AnalyticsDatabase_Impl.write(parcelizer, "");
        AnalyticsDatabase_Impl.write(receiver, "");
        AnalyticsDatabase_Impl.write(method, "");
        AnalyticsDatabase_Impl.write(nonceItem, "");
        AnalyticsDatabase_Impl.write(nonce, "");
        this.receiver = receiver;
        this.method = method;
        this.nonceItem = nonceItem;
        this.nonce = nonce;
        this.service = service;
    }

    @Override
    public PaymentMethod addOnPictureInPictureModeChangedListener() {
        return method;
    }

    @Override
    public PaymentMethodNonce$Companion$CREATOR$1 addOnNewIntentListener() {
        return nonceItem;
    }

    @Override
    public CampaignTrackingService addOnTrimMemoryListener() {
        return service;
    }

    // Builds a new session from the given dependencies, reusing this session's own values and state.
    @Override
    public Session RemoteActionCompatParcelizer(BrowserSwitchClient gson, BrowserSwitchOptions certificate, BraintreeOptions.IconCompatParcelizer coroutineScope, PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 chunkParser, DataSource defaultStreamFactory, Card$1 deliveryMode) {
        AnalyticsDatabase_Impl.write(gson, "");
        AnalyticsDatabase_Impl.write(coroutineScope, "");
        AnalyticsDatabase_Impl.write(defaultStreamFactory, "");
        AnalyticsDatabase_Impl.write(deliveryMode, "");
        PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 item = chunkParser;
        // The cast is unchecked, so a BrowserSwitchOptions that is not a CardClient throws
        // ClassCastException here.
        CardClient cardClient = (CardClient) certificate;
        // A null chunkParser is replaced by N_(), which goes through
        // AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver before use.
        if (item == null) {
            PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 defaultItem = N_();
            AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(defaultItem, "");
            item = defaultItem;
        }
        // The copy keeps this session's method, nonce item, nonce, service and receiver, and only
        // the dependencies and delivery mode come from the arguments.
        PaymentMethod paymentMethod = addOnPictureInPictureModeChangedListener();
        PaymentMethodNonce$Companion$CREATOR$1 addOnNewIntentListener = addOnNewIntentListener();
        PaymentMethodNonce nonce = this.nonce;
        CampaignTrackingService campaignTrackingService = addOnTrimMemoryListener();
        AnalyticsSession analyticsSession = new AnalyticsSession(gson, cardClient, defaultStreamFactory, item, coroutineScope, receiver, paymentMethod, addOnNewIntentListener, nonce, campaignTrackingService, deliveryMode);
        // State is copied after construction, so the copy starts from what addMenuProvider()
        // returns on this session at call time.
        analyticsSession.read(addMenuProvider());
        return analyticsSession;
    }
}
