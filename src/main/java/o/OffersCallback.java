/*
 * Receives the outcome of a marketing offers request: an error code, a thrown failure, or the
 * response.
 */
package o;

public interface OffersCallback {
    void onErrorCode(int errorCode);

    void onFailure(Throwable throwable);

    void onSuccess(MarketingOffersResponse marketingOffersResponse);
}
