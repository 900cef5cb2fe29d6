/*
 * Declares a single call whose RxJava Single emits the marketing offers response, sent with an XML
 * content type and an ISO-8859-1 charset.
 */
package o;

import io.reactivex.Single;

public interface LongVariant {
    @RequestHeaders(value = {"Content-Type: text/xml", "Accept-Charset: ISO-8859-1"})
    @RootTelemetryConfigManager(name = "xmlApi")
    @RuntimeMarker
    Single<MarketingOffersResponse> getMarketingOffers(@LibraryVersion MarketingOffersRequest request);
}
