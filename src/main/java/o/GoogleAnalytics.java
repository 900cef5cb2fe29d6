/*
 * Holds a record that adds five collaborators to the state its superclass takes. Four are exposed
 * through overridden getters and the nonce is kept private. The constructor passes most arguments
 * up and supplies Card$1.DEFAULT and a literal false itself. copy builds a new instance from fresh
 * context, session, failure, request, params and configuration values, carrying over this object's
 * flags and the same five field references, so the original and the copy share those objects. The
 * overridden enabled flag is read from the metadata value rather than stored.
 */
package o;

public final class GoogleAnalytics extends getVisaCheckoutApiKey implements CampaignTrackingReceiver {

    public final PayPalRequest.MediaMetadataCompat mediaMetadata;
    public final PaymentMethod paymentMethod;
    public final PaymentMethodNonce$Companion$CREATOR$1 creator;

    /**
     * Has no getter; in this class only the constructor and copy touch it, and copy hands the same
     * reference to the new instance.
     */
    private final PaymentMethodNonce nonce;

    public final CampaignTrackingService service;

    @Override
    public final getCertInputStream getMetadata() {
        return this.mediaMetadata;
    }

    /**
     * Parameter order differs from the super call: there Card$1.DEFAULT follows
     * braintreeClientParams, isVisaCheckoutEnabled comes before a fixed false, and isVenmoEnabled
     * and shouldVaultCard come last, so a new parameter must be placed carefully in both lists.
     */
    public GoogleAnalytics(BrowserSwitchClient context, setAuthenticationInsightRequested authenticationInsightRequest, getBinData analyticsClient, url sessionId, BrowserSwitchException createFailureException, boolean autoDeliverPaymentMethod, PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 configuration, BraintreeOptions.IconCompatParcelizer braintreeClientParams, boolean autoCloseDeviceData, boolean isLocalPayPalEnabled, boolean isVenmoEnabled, boolean shouldVaultCard, boolean isVisaCheckoutEnabled, PayPalRequest.MediaMetadataCompat payPalAccount, PaymentMethod paymentMethod, PaymentMethodNonce$Companion$CREATOR$1 campaignTrackingManager, PaymentMethodNonce paymentMethodNonce, CampaignTrackingService jsonObjectLeader) {
        super(context, authenticationInsightRequest, analyticsClient, sessionId, createFailureException, autoDeliverPaymentMethod, configuration, braintreeClientParams, Card$1.DEFAULT, autoCloseDeviceData, isLocalPayPalEnabled, isVisaCheckoutEnabled, false, isVenmoEnabled, shouldVaultCard);
        this.mediaMetadata = payPalAccount;
        this.paymentMethod = paymentMethod;
        this.creator = campaignTrackingManager;
        this.nonce = paymentMethodNonce;
        this.service = jsonObjectLeader;
    }

    @Override
    public final PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    @Override
    public final PaymentMethodNonce$Companion$CREATOR$1 getCreator() {
        return this.creator;
    }

    @Override
    public final CampaignTrackingService getService() {
        return this.service;
    }

    @Override
    public final getVisaCheckoutApiKey copy(BrowserSwitchClient context, url sessionId, BrowserSwitchException createFailureException, setAuthenticationInsightRequested authenticationInsightRequest, BraintreeOptions.IconCompatParcelizer braintreeClientParams, PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 configuration, Card$1 source) {
        // The analytics client is read from this instance through write(), so the copy keeps the
        // current client rather than taking one from the caller.
        getBinData analyticsClient = write();
        boolean autoDeliverPaymentMethod = autoDeliverPaymentMethod();
        boolean autoCloseDeviceData = autoCloseDeviceData();
        boolean isLocalPayPalEnabled = isLocalPayPalEnabled();
        // This flag is recomputed from mediaMetadata.value, the same source the override below
        // uses, instead of coming from a superclass getter; unboxing into the boolean throws
        // NullPointerException if toBoolean returns null.
        Boolean venmoEnabled = setSessionId.MediaSessionCompat$QueueItem.toBoolean(this.mediaMetadata.value);
        boolean isVenmoEnabled = venmoEnabled;
        boolean shouldVaultCard = shouldVaultCard();
        boolean isVisaCheckoutEnabled = isVisaCheckoutEnabled();
        PayPalRequest.MediaMetadataCompat payPalAccount = this.mediaMetadata;
        PaymentMethod paymentMethod = this.paymentMethod;
        PaymentMethodNonce$Companion$CREATOR$1 campaignTrackingManager = this.creator;
        PaymentMethodNonce paymentMethodNonce = this.nonce;
        CampaignTrackingService jsonObjectLeader = this.service;
        return new GoogleAnalytics(context, authenticationInsightRequest, analyticsClient, sessionId, createFailureException, autoDeliverPaymentMethod, configuration, braintreeClientParams, autoCloseDeviceData, isLocalPayPalEnabled, isVenmoEnabled, shouldVaultCard, isVisaCheckoutEnabled, payPalAccount, paymentMethod, campaignTrackingManager, paymentMethodNonce, jsonObjectLeader);
    }

    @Override
    public final boolean isVenmoEnabled() {
        // Disregards the flag given to the constructor and derives the answer only from
        // mediaMetadata.value on each call.
        Boolean venmoEnabled = setSessionId.MediaSessionCompat$QueueItem.toBoolean(this.mediaMetadata.value);
        return venmoEnabled;
    }
}
