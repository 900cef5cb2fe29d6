package o;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

class RequestConfig {
    @NonNull
    private String host;

    private Integer timeout;

    private TimeUnit timeUnit;

    private Holder<List<Interceptor>> interceptors;

    private List<Configurer<OkHttpClient.Builder>> configurers;

    Holder<CookieJar> cookieJar;

    String baseUrl;

    private List<String> names;

    RequestConfig(final String baseUrl, @NonNull final String host, final Integer timeout,
            final TimeUnit timeUnit, final Holder<CookieJar> cookieJar, final List<String> names,
            final Holder<List<Interceptor>> interceptors,
            final List<Configurer<OkHttpClient.Builder>> configurers) {
        this.baseUrl = baseUrl;
        this.host = host;
        this.timeout = timeout != null ? timeout : 30;
        this.timeUnit = timeUnit != null ? timeUnit : TimeUnit.SECONDS;
        this.names = names;
        this.cookieJar = cookieJar;
        this.interceptors = interceptors;
        this.configurers = configurers;
    }

    /**
     * Get Host url
     *
     * @return String
     */
    public String host() {
        return host;
    }

    /**
     * Time amount for timeout
     *
     * @return Number of count for timeout, default 30, Integer
     */
    public Integer timeout() {
        return timeout;
    }

    /**
     * Time unit for timeout
     *
     * @return TimeUnit , default TimeUnit.SECONDS
     */
    public TimeUnit timeUnit() {
        return timeUnit;
    }

    /**
     * Names list
     *
     * @return List<String>
     */
    public List<String> names() {
        return names;
    }

    /**
     * Intercepter wrapper
     *
     * @return Intercepter Wrapper
     */
    public Holder<List<Interceptor>> interceptors() {
        return interceptors;
    }

    /**
     * Configurers List
     *
     * @return List<Configurer < OkHttpClient.Builder>>
     */
    public List<Configurer<OkHttpClient.Builder>> configurers() {
        return configurers;
    }
}
