/*
 * Declares a source that exposes a callback object and accepts a submitted response.
 */
package o;

public interface CallbackSource<T> {
    OfferDto$1 getCallback();
    void submit(Object httpClientResponse);
}
