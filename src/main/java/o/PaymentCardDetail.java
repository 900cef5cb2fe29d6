/*
 * Holds HTTP client settings (timeouts, default headers, proxy, socket and TLS factories) and
 * applies them to an OkHttp builder through configure. buildHeaders copies the stored header map
 * into a Headers.Builder. shutdown tears a built client down by cancelling its calls, stopping its
 * executor, evicting pooled connections and closing its cache.
 */
package o;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Authenticator;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

public final class PaymentCardDetail {
    private final Proxy proxy;
    private final Authenticator proxyAuthenticator;
    private final SocketFactory socketFactory;
    private final SSLSocketFactory sslSocketFactory;
    private final long readTimeoutMillis;
    public final Map<String, String> headers;
    private final Payload$UnverifiedCardAdded headerGuard;
    private final long connectTimeoutMillis;
    private final X509TrustManager trustManager;
    public final OkHttpClient client = null;

    /**
     * When headerGuard is non-null, a snapshot copy of headers is iterated, so later changes to
     * the public map don't disturb the iteration. Otherwise the live map's entries are returned.
     */
    private Iterable<Map.Entry<String, String>> headerEntries() {
        Map<String, String> map;
        if (this.headerGuard != null) {
            map = new HashMap<>(this.headers);
        } else {
            map = this.headers;
        }
        return map.entrySet();
    }

    /**
     * Cancels queued and running calls before stopping the executor, then evicts idle connections.
     * An exception from closing the cache is swallowed, so shutdown always completes.
     */
    public static void shutdown(OkHttpClient okHttpClient) {
        if (okHttpClient.dispatcher() != null) {
            okHttpClient.dispatcher().cancelAll();
            if (okHttpClient.dispatcher().executorService() != null) {
                okHttpClient.dispatcher().executorService().shutdown();
            }
        }
        if (okHttpClient.connectionPool() != null) {
            okHttpClient.connectionPool().evictAll();
        }
        if (okHttpClient.cache() != null) {
            try {
                okHttpClient.cache().close();
            } catch (Exception unused) {
            }
        }
    }

    public PaymentCardDetail(long connectTimeout, Map<String, String> headers, Payload$UnverifiedCardAdded headerGuard, Proxy proxy, Authenticator proxyAuthenticator, SocketFactory socketFactory, long readTimeout, SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
        // Zero or negative falls back to 10000 ms. For example, 0 becomes 10000 and 2500 stays
        // 2500. The read timeout follows the same rule.
        this.connectTimeoutMillis = connectTimeout <= 0 ? 10000L : connectTimeout;
        // Copies the caller's map, so the caller's later edits do not change these headers.
        this.headers = new HashMap<>(headers);
        this.headerGuard = headerGuard;
        this.proxy = proxy;
        this.proxyAuthenticator = proxyAuthenticator;
        this.socketFactory = socketFactory;
        this.readTimeoutMillis = readTimeout <= 0 ? 10000 : readTimeout;
        this.sslSocketFactory = sslSocketFactory;
        this.trustManager = trustManager;
    }

    public final Headers.Builder buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headerEntries()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    public final void configure(OkHttpClient.Builder builder) {
        // Keeps at most 5 idle connections, each for 5 seconds.
        builder.connectionPool(new ConnectionPool(5, 5, TimeUnit.SECONDS));
        if (this.connectTimeoutMillis > 0) {
            builder.connectTimeout(this.connectTimeoutMillis, TimeUnit.MILLISECONDS);
        }
        if (this.readTimeoutMillis > 0) {
            // The read timeout is also used as the write timeout.
            builder.readTimeout(this.readTimeoutMillis, TimeUnit.MILLISECONDS).writeTimeout(this.readTimeoutMillis, TimeUnit.MILLISECONDS);
        }
        // OkHttp will not silently retry a request after a connection failure, so callers see the
        // failure.
        builder.retryOnConnectionFailure(false);
        if (this.socketFactory != null) {
            builder.socketFactory(this.socketFactory);
        }
        if (this.sslSocketFactory != null) {
            builder.sslSocketFactory(this.sslSocketFactory, this.trustManager);
        }
        Proxy proxy = this.proxy;
        if (proxy != null) {
            builder.proxy(proxy);
            // The proxy authenticator is applied only when a proxy is set.
            if (this.proxyAuthenticator != null) {
                builder.proxyAuthenticator(this.proxyAuthenticator);
            }
        }
    }
}
