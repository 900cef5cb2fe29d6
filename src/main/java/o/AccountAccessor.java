/*
 * OkHttp interceptor that adds a bearer Authorization header with the current FRUser's access
 * token to each outgoing request. Any exception while reading the token is logged and swallowed,
 * so a token failure never stops the request from being sent.
 */
package o;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.forgerock.android.auth.FRUser;

public final class AccountAccessor implements Interceptor {
    private static final String TAG = "AccessTokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request modifiedRequest = chain.request();
        try {
            if (FRUser.getCurrentUser() != null) {
                Freezable accessToken = FRUser.getCurrentUser().read.write();

                // header() replaces any Authorization header already on the request instead of
                // adding a second one.
                modifiedRequest = chain.request()
                        .newBuilder()
                        .header("Authorization", "Bearer " + accessToken.value)
                        .build();
            }
        } catch (Exception e) {
            android.util.Log.e(TAG, "Failed to inject a valid access token", e);
        }

        // When there is no current user or reading the token failed, the request goes
        // out unchanged.
        return chain.proceed(modifiedRequest);
    }
}
