/*
 * Immutable bundle of twenty-four collaborators, each held in a public final field that callers
 * read directly. The private constructor passes every argument to
 * AnalyticsDatabase_Impl.checkNotNull in parameter order and assigns the fields only after all
 * checks. The public constructor takes the first twenty-three collaborators in the same order and
 * fills the last slot with setCCAOnFocusChangeListener.Companion.getDefault(), so outside callers
 * cannot choose that value.
 */
package o;

public final class ManifestValidator {
    public final CacheFactory cacheFactory;
    public final GooglePayConfig googlePayConfiguration;
    public final getQuantity quantity;
    public final PayPalLifecycleObserver lifecycleObserver;
    public final getReadTimeout readTimeout;
    public final getAdvertisingIdInfo advertisingIdInfo;
    public final baseUrl baseUrl;
    public final getConnectTimeout connectTimeout;
    public final setFallbackLineSpacing fallbackLineSpacing;
    public final CheckoutRequest checkoutRequest;
    public final setClientMetadataId clientMetadataId;
    public final PayPalListener listener;
    public final handleTokenizeResponse tokenizeResponse;
    public final DeviceMetadata deviceMetadata;
    public final getActiveResult activeResult;
    public final BraintreeError braintreeError;
    public final getPaypalClientId paypalClientId;
    public final DataCollector dataCollector;
    public final ErrorTypes errorTypes;
    public final sessionId sessionId;
    public final setException exception;
    public final LegacyErrorCodes legacyErrorCodes;
    public final ErrorMessages errorMessages;
    /**
     * Only field with no matching parameter in the public constructor; objects built from outside
     * this class always hold the value from Companion.getDefault().
     */
    public final setCCAOnFocusChangeListener onFocusChangeListener;

    /**
     * Private, so only the public constructor below reaches it from outside; it is the single
     * place where checks and assignments happen.
     */
    private ManifestValidator(CacheFactory cacheFactory, GooglePayConfig googlePayConfiguration, getQuantity quantity, PayPalLifecycleObserver lifecycleObserver, getReadTimeout readTimeout, getAdvertisingIdInfo advertisingIdInfo, baseUrl baseUrl, getConnectTimeout connectTimeout, setFallbackLineSpacing fallbackLineSpacing, CheckoutRequest checkoutRequest, setClientMetadataId clientMetadataId, PayPalListener listener, handleTokenizeResponse tokenizeResponse, DeviceMetadata deviceMetadata, getActiveResult activeResult, BraintreeError braintreeError, getPaypalClientId paypalClientId, DataCollector dataCollector, ErrorTypes errorTypes, sessionId sessionId, setException exception, LegacyErrorCodes legacyErrorCodes, ErrorMessages errorMessages, setCCAOnFocusChangeListener onFocusChangeListener) {
        // Every check comes before every assignment, so if a check throws, construction stops
        // before any field is set.
        AnalyticsDatabase_Impl.checkNotNull(cacheFactory, "");
        AnalyticsDatabase_Impl.checkNotNull(googlePayConfiguration, "");
        AnalyticsDatabase_Impl.checkNotNull(quantity, "");
        AnalyticsDatabase_Impl.checkNotNull(lifecycleObserver, "");
        AnalyticsDatabase_Impl.checkNotNull(readTimeout, "");
        AnalyticsDatabase_Impl.checkNotNull(advertisingIdInfo, "");
        AnalyticsDatabase_Impl.checkNotNull(baseUrl, "");
        AnalyticsDatabase_Impl.checkNotNull(connectTimeout, "");
        AnalyticsDatabase_Impl.checkNotNull(fallbackLineSpacing, "");
        AnalyticsDatabase_Impl.checkNotNull(checkoutRequest, "");
        AnalyticsDatabase_Impl.checkNotNull(clientMetadataId, "");
        AnalyticsDatabase_Impl.checkNotNull(listener, "");
        AnalyticsDatabase_Impl.checkNotNull(tokenizeResponse, "");
        AnalyticsDatabase_Impl.checkNotNull(deviceMetadata, "");
        AnalyticsDatabase_Impl.checkNotNull(activeResult, "");
        AnalyticsDatabase_Impl.checkNotNull(braintreeError, "");
        AnalyticsDatabase_Impl.checkNotNull(paypalClientId, "");
        AnalyticsDatabase_Impl.checkNotNull(dataCollector, "");
        AnalyticsDatabase_Impl.checkNotNull(errorTypes, "");
        AnalyticsDatabase_Impl.checkNotNull(sessionId, "");
        AnalyticsDatabase_Impl.checkNotNull(exception, "");
        AnalyticsDatabase_Impl.checkNotNull(legacyErrorCodes, "");
        AnalyticsDatabase_Impl.checkNotNull(errorMessages, "");
        // This check also covers the default supplied by the public constructor, so a null from
        // getDefault() is treated exactly like a null argument.
        AnalyticsDatabase_Impl.checkNotNull(onFocusChangeListener, "");
        // Assignments mirror the parameter list one to one; adding a collaborator means adding its
        // field, parameter, check and assignment here, and extending the public constructor's
        // parameters and its forwarded arguments in the same position.
        this.cacheFactory = cacheFactory;
        this.googlePayConfiguration = googlePayConfiguration;
        this.quantity = quantity;
        this.lifecycleObserver = lifecycleObserver;
        this.readTimeout = readTimeout;
        this.advertisingIdInfo = advertisingIdInfo;
        this.baseUrl = baseUrl;
        this.connectTimeout = connectTimeout;
        this.fallbackLineSpacing = fallbackLineSpacing;
        this.checkoutRequest = checkoutRequest;
        this.clientMetadataId = clientMetadataId;
        this.listener = listener;
        this.tokenizeResponse = tokenizeResponse;
        this.deviceMetadata = deviceMetadata;
        this.activeResult = activeResult;
        this.braintreeError = braintreeError;
        this.paypalClientId = paypalClientId;
        this.dataCollector = dataCollector;
        this.errorTypes = errorTypes;
        this.sessionId = sessionId;
        this.exception = exception;
        this.legacyErrorCodes = legacyErrorCodes;
        this.errorMessages = errorMessages;
        this.onFocusChangeListener = onFocusChangeListener;
    }

    /**
     * Parameters match the private constructor's first twenty-three in type and order, and each is
     * forwarded unchanged.
     */
    public ManifestValidator(CacheFactory cacheFactory, GooglePayConfig googlePayConfiguration, getQuantity quantity, PayPalLifecycleObserver lifecycleObserver, getReadTimeout readTimeout, getAdvertisingIdInfo advertisingIdInfo, baseUrl baseUrl, getConnectTimeout connectTimeout, setFallbackLineSpacing fallbackLineSpacing, CheckoutRequest checkoutRequest, setClientMetadataId clientMetadataId, PayPalListener listener, handleTokenizeResponse tokenizeResponse, DeviceMetadata deviceMetadata, getActiveResult activeResult, BraintreeError braintreeError, getPaypalClientId paypalClientId, DataCollector dataCollector, ErrorTypes errorTypes, sessionId sessionId, setException exception, LegacyErrorCodes legacyErrorCodes, ErrorMessages errorMessages) {
        // The cast throws ClassCastException if getDefault() returns an object of another type,
        // before any null check runs.
        this(cacheFactory, googlePayConfiguration, quantity, lifecycleObserver, readTimeout, advertisingIdInfo, baseUrl, connectTimeout, fallbackLineSpacing, checkoutRequest, clientMetadataId, listener, tokenizeResponse, deviceMetadata, activeResult, braintreeError, paypalClientId, dataCollector, errorTypes, sessionId, exception, legacyErrorCodes, errorMessages, (setCCAOnFocusChangeListener) setCCAOnFocusChangeListener.Companion.getDefault());
    }
}
