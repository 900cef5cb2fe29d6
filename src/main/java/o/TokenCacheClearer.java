/*
 * Runnable that logs, then drops the cached access token of its HttpClientConfig.
 */
package o;

public final class TokenCacheClearer implements Runnable {
    private HttpClientConfig config;

    @Override
    public final void run() {
        HttpClientConfig httpClientConfig = this.config;
        DataBufferObserver.debug("DefaultTokenManager", "Removing Access Token from cache.");
        // Clearing the shared reference means later readers find no cached token.
        httpClientConfig.accessToken.set(null);
    }

    public TokenCacheClearer(HttpClientConfig config2) {
        this.config = config2;
    }
}
