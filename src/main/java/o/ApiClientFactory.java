/*
 * Builds a Retrofit proxy for a service interface at a base URL. The proxy is backed by an OkHttp
 * client with two interceptors, a custom call adapter factory and a Gson body converter. Requests
 * pass through AuthHeaderInterceptor first, then ResponseInterceptor, and only then reach the
 * network; responses come back in the reverse order. Each call to create builds a fresh client and
 * Retrofit instance.
 */
package o;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiClientFactory {
    public static <T> T create(Class<T> service, String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so this one sees the
        // outgoing request before ResponseInterceptor does and sees the final response after it.
        builder.addInterceptor(new AuthHeaderInterceptor());
        builder.addInterceptor(new ResponseInterceptor());
        Retrofit.Builder builder2 = new Retrofit.Builder();
        ApiCallAdapterFactory callAdapterFactory = new ApiCallAdapterFactory(null);
        builder2.callAdapterFactories.add(Objects.requireNonNull(callAdapterFactory, "factory == null"));
        Gson gson = new Gson();
        ConverterType.Factory converterFactory = new GsonBodyConverterFactory(Objects.requireNonNull(gson, "gson == null"));
        builder2.converterFactories.add(Objects.requireNonNull(converterFactory, "factory == null"));
        // HttpUrl.get throws IllegalArgumentException for a malformed base URL, so a bad URL fails
        // here rather than at the first request.
        Retrofit.Builder builder3 = builder2.baseUrl(HttpUrl.get(Objects.requireNonNull(baseUrl, "baseUrl == null")));
        OkHttpClient okHttpClient = builder.build();
        Call.Factory client = Objects.requireNonNull(okHttpClient, "client == null");
        // The built client becomes the call factory, which is what makes both interceptors apply
        // to every request the proxy sends.
        builder3.callFactory = Objects.requireNonNull(client, "factory == null");
        return builder3.build().create(service);
    }

    // Adds the client headers and reports responses other than 200, 201 and 202.
    static final class AuthHeaderInterceptor implements Interceptor {
        private AuthHeaderInterceptor() {
        }

        @Override
        public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            okhttp3.Request request = chain.request().newBuilder().addHeader("x-client-id", "").addHeader("x-client-secret", "").build();
            okhttp3.Response response = chain.proceed(request);
            try {
                // For example, a 404 on GET /stations is reported with the code "404" and the
                // detail "GET /stations", while a 204 is also reported because only 200 to 202 are
                // excluded.
                if (200 != response.code() && 201 != response.code() && 202 != response.code()) {
                    if (ErrorReporter.instance == null) {
                        ErrorReporter.instance = new ErrorReporter();
                    }
                    ErrorReporter errorReporter = ErrorReporter.instance;
                    if (AppComponents.instance == null) {
                        AppComponents.instance = new AppComponents();
                    }
                    AppComponents components = AppComponents.instance;
                    errorReporter.report(components.session.getIdentifier(), Integer.toString(response.code()), request.method() + " " + request.url().encodedPath());
                }
            }
            catch (Exception exception) {
                // Any exception thrown while reporting is dropped, so the response is still
                // returned to the caller.
                exception.getMessage();
            }
            return response;
        }
    }

}
