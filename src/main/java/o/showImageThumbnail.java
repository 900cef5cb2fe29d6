/*
 * OkHttp interceptor that sends each request on and then logs every request tagged with a
 * GmsClient through logApiCall. The log records the URL, status code, method, failure details and
 * round-trip time in milliseconds.
 */
package o;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class showImageThumbnail implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response proceed = chain.proceed(request);
        // Only tagged requests are logged
        if (((GmsClient) request.tag(GmsClient.class)) != null) {
            // Lazily creates the shared updateProfile instance, whose context provider supplies
            // the Context for logging.
            if (updateProfile.instance == null) {
                updateProfile.instance = new updateProfile();
            }
            // The error fields are null for successful responses. When the message is empty or
            // blank, the body is logged instead. peekBody copies the bytes, so the caller can
            // still read the body.
            getShouldCollectProfileData.logApiCall(updateProfile.instance.contextProvider.getContext(), request.url().toString(), String.valueOf(proceed.code()), request.method(), !proceed.isSuccessful() ? String.valueOf(proceed.code()) : null, !proceed.isSuccessful() ? proceed.message().isEmpty() || AccountPicker.isBlank(proceed.message()) ? proceed.peekBody(Long.MAX_VALUE).string() : proceed.message() : null, String.valueOf(proceed.receivedResponseAtMillis() - proceed.sentRequestAtMillis()));
        }
        return proceed;
    }
}
