/*
 * Declares one call whose RxJava Single emits the FetchResponse for a FetchRequest body, sent with
 * the same XML headers as the offers call.
 */
package o;

import io.reactivex.Single;

public interface MapVariant {
    @RequestHeaders(value = {"Content-Type: text/xml", "Accept-Charset: ISO-8859-1"})
    @RootTelemetryConfigManager(name = "xmlApi")
    @RuntimeMarker
    Single<FetchResponse> fetch(@LibraryVersion FetchRequest request);
}
