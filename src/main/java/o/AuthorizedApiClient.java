/*
 * Builds a Retrofit client for a given base URL whose OkHttp stack puts a bearer Authorization
 * header on each request and, when the server issues an authentication challenge, fetches a new
 * token and retries. The constructor wires an AuthHeaderInterceptor, a logging interceptor and an
 * Authenticator into one OkHttpClient. It then registers a Gson converter and an RxJava2 call
 * adapter on the Retrofit builder. The interceptor reads a stored token on every call, and the
 * authenticator writes renewed tokens into TokenStore, so later requests pick them up through that
 * shared store.
 */
package o;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import okhttp3.Authenticator;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AuthorizedApiClient
{
    public AppReleaseAndSDKPayload payload;
    public final Retrofit retrofit;
    /**
     * Null until a caller creates it from retrofit; the authenticator does so lazily for its own
     * token client.
     */
    UpdateVersionApi api;
    public HttpMethodProvider httpMethod;
    
    /**
     * s is the base URL; a null value fails with "baseUrl == null".
     */
    public AuthorizedApiClient(final Context context, final String s) {
        final Gson gson = JsonFieldNames.gson();
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new AuthHeaderInterceptor(context));
        builder.addInterceptor(new okhttp3.logging.HttpLoggingInterceptor());
        builder.authenticator(new Authenticator() {
            @Override
            public final Request authenticate(final Route route, final Response response) throws IOException {
                // Counts this response plus each earlier one it was retried from. A first
                // challenge gives 1 and a challenge after two retries gives 3, so at most two
                // renewal retries happen before null ends the chain.
                int n = 1;
                Response priorResponse = response.priorResponse();
                while (priorResponse != null) {
                    ++n;
                    priorResponse = priorResponse.priorResponse();
                }
                // A refusal at the token proxy itself is final: renewing would ask the same proxy again.
                if (n >= 3 || response.request().url().toString().contains("oauth")) {
                    // Returning null makes OkHttp hand the failing response to the caller instead
                    // of retrying.
                    return null;
                }
                final Request.Builder newBuilder = response.request().newBuilder();
                // A separate client is built for the token endpoint, with its own interceptor,
                // logger and authenticator.
                final AuthorizedApiClient tokenClient = new AuthorizedApiClient(context, "https://auth-api.example/imc-oauth/proxy/v1/");
                if (tokenClient.api == null) {
                    tokenClient.api = tokenClient.retrofit.create(UpdateVersionApi.class);
                }
                // Runs synchronously on the thread handling the challenge; an IOException from the
                // token call propagates to the original request.
                final TokenResponse tokenResponse = (TokenResponse) tokenClient.api.tokenCall().execute().body();
                // When the token call yields no body, the request is rebuilt unchanged and
                // retried, and that retry still counts toward the limit of three.
                if (tokenResponse != null) {
                    // AuthHeaderInterceptor reads the access token back from TokenStore, so
                    // subsequent requests send the renewed value.
                    TokenStore.save(context, TokenStore.ACCESS_TOKEN_KEY, tokenResponse.getAccessToken());
                    TokenStore.save(context, "imc_refresh_token", tokenResponse.getRefreshToken());
                    // The header value is the token type, a space, then the access token.
                    final String string = tokenResponse.getTokenType().concat(" ").concat(tokenResponse.getAccessToken());
                    builder.addInterceptor(AuthorizedApiClient.this.new AuthHeaderInterceptor(context));
                    // header() replaces the Authorization value copied from the failed request
                    // rather than appending another.
                    newBuilder.header("Authorization", string);
                }
                return newBuilder.build();
            }
        });
        final OkHttpClient build = builder.build();
        final Retrofit.Builder builder2 = new Retrofit.Builder();
        Objects.requireNonNull(s, "baseUrl == null");
        // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
        // https URL, and Retrofit rejects a base URL whose path does not end in a slash.
        final Retrofit.Builder retrofitBuilder = builder2.baseUrl(HttpUrl.get(s));
        Objects.requireNonNull(build, "client == null");
        final Call.Factory okHttpClient = (Call.Factory)build;
        Objects.requireNonNull(okHttpClient, "factory == null");
        retrofitBuilder.callFactory((Call.Factory)okHttpClient);
        final GsonConverterFactory jsonConverterFactory = GsonConverterFactory.create(gson);
        final List<Converter.Factory> read = retrofitBuilder.converterFactories();
        Objects.requireNonNull(jsonConverterFactory, "factory == null");
        read.add((Converter.Factory)jsonConverterFactory);
        // Lets service methods return RxJava2 types as well as plain Call objects.
        final RxJava2CallAdapterFactory resultCallAdapterFactory = RxJava2CallAdapterFactory.create();
        final List<CallAdapter.Factory> callAdapterFactories = retrofitBuilder.callAdapterFactories();
        Objects.requireNonNull(resultCallAdapterFactory, "factory == null");
        callAdapterFactories.add((CallAdapter.Factory)resultCallAdapterFactory);
        this.retrofit = retrofitBuilder.build();
    }
    
    /**
     * Adds the bearer header to each outgoing request, choosing the token source by URL.
     */
    final class AuthHeaderInterceptor implements Interceptor
    {
        private AuthorizedApiClient owner;
        private final Context context;
        
        AuthHeaderInterceptor(final Context context) {
            this.owner = AuthorizedApiClient.this;
            this.context = context;
        }
        
        @Override
        public final Response intercept(final Chain chain) throws IOException {
            final Request request = chain.request();
            String text;
            // URLs containing "oauth" take their token from the store of the lazily created
            // OAuthSession singleton; every other URL reads TokenStore under ACCESS_TOKEN_KEY.
            if (request.url().toString().contains("oauth")) {
                if (OAuthSession.instance == null) {
                    OAuthSession.instance = new OAuthSession();
                }
                text = OAuthSession.instance.store.getToken(this.context);
            }
            else {
                text = TokenStore.get(this.context, TokenStore.ACCESS_TOKEN_KEY);
            }
            String text2;
            // A null or empty stored token falls back to a fixed placeholder, so the header is
            // always present.
            if (text == null || text.length() == 0) {
                text2 = "mock_access_token";
            }
            else {
                text2 = text;
            }
            // The request is rebuilt with Authorization plus two client headers before being
            // passed down the chain.
            return chain.proceed(request.newBuilder().addHeader("Authorization", new StringBuilder("Bearer ").append(text2).toString()).addHeader("x-client-id", "").addHeader("x-client-secret", "").build());
        }
    }
}
