/*
 * Keeps one process-wide cache of OkHttpClient instances in a ConcurrentHashMap, keyed by the
 * config's cacheKey or, if it has none, by its host. On a cache miss, getClient builds a client
 * from the config: shared timeouts, redirects off, a cookie jar, the config's interceptors, a
 * logging interceptor if the provider has one, certificate pins and then the config's customizers.
 * The client is stored and returned, and later calls with the same key reuse it. The constructor
 * registers a ClientCacheObserver on ClientSettings.changes.
 */
package o;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.CertificatePinner;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.BuildStep;

final class HttpClientCache {
    private static final HttpClientCache INSTANCE = new HttpClientCache();
    Map<String, OkHttpClient> clients = new ConcurrentHashMap();
    private final LoggingInterceptorProvider observer = new LoggingInterceptorProvider();

    public static HttpClientCache getInstance() {
        return INSTANCE;
    }

    private HttpClientCache() {
        ClientSettings.changes.addObserver(new ClientCacheObserver(this));
    }

    final OkHttpClient getClient(ClientConfig config) {
        Map map = this.clients;
        String cacheKey = config.cacheKey;
        // With no explicit cacheKey, configs for the same host share one client.
        if (cacheKey == null) {
            cacheKey = config.getHost();
        }
        OkHttpClient okHttpClient = (OkHttpClient) map.get(cacheKey);
        if (okHttpClient != null) {
            return okHttpClient;
        }
        // Connect, read and write all use the same timeout value and unit. With redirects off, 3xx
        // responses go back to the caller.
        OkHttpClient.Builder followRedirects = new OkHttpClient.Builder().connectTimeout((long) config.getTimeout().intValue(), config.getTimeUnit()).readTimeout((long) config.getTimeout().intValue(), config.getTimeUnit()).writeTimeout((long) config.getTimeout().intValue(), config.getTimeUnit()).followRedirects(false);
        ValueHolder holder = config.cookieJar;
        // NO_COOKIES is used both when there is no holder and when the holder's value is null;
        // otherwise the holder's jar is installed.
        CookieJar noCookies = holder != null ? (CookieJar) holder.getValue() : CookieJar.NO_COOKIES;
        if (noCookies == null) {
            followRedirects.cookieJar(CookieJar.NO_COOKIES);
        } else {
            ValueHolder currentHolder = config.cookieJar;
            followRedirects.cookieJar(currentHolder != null ? (CookieJar) currentHolder.getValue() : CookieJar.NO_COOKIES);
        }
        // Config interceptors are added in list order and before the logging interceptor, so
        // logging sees requests after those interceptors have run.
        if (!(config.getInterceptors() == null || config.getInterceptors().getValue() == null)) {
            for (Interceptor interceptor : (List<Interceptor>) (List) config.getInterceptors().getValue()) {
                followRedirects.addInterceptor(interceptor);
            }
        }
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = this.observer.getLoggingInterceptor();
        if (loggingInterceptor != null) {
            followRedirects.addInterceptor(loggingInterceptor);
        }
        // Pinning is applied only when pins exist. Each pin is bound to the config's host with a
        // "sha256/" prefix, so a pin "abc=" becomes "sha256/abc=".
        if (!config.getPins().isEmpty()) {
            CertificatePinner.Builder builder = new CertificatePinner.Builder();
            for (String pin : config.getPins()) {
                builder.add(config.getHost(), new StringBuilder("sha256/").append(pin).toString());
            }
            followRedirects.certificatePinner(builder.build());
        }
        // Each registered customizer is applied to the builder before the client is built.
        Iterator it = config.getCustomizers().iterator();
        // Customizers run after every other setting, so they can override timeouts, cookies,
        // interceptors or pins set above.
        while (it.hasNext()) {
            ((BuildStep<OkHttpClient.Builder>) it.next()).apply(followRedirects);
        }
        OkHttpClient build = followRedirects.build();
        Map map2 = this.clients;
        // The client is stored under the same key derivation as the lookup, so the next call with
        // this config hits the cache.
        String storeKey = config.cacheKey;
        if (storeKey == null) {
            storeKey = config.getHost();
        }
        map2.put(storeKey, build);
        return build;
    }
}
