/*
 * Fetches a resource with an HTTPS GET and keeps the outcome for later reads. A caller sets the
 * target with setUri, may replace the header map with setHeaders, then calls execute. Afterwards
 * getResponseBody and getCorrelationId return what that call stored. Because results live in
 * instance fields, a later successful execute replaces them.
 */
package o;

import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

final class StatusExceptionMapper implements HttpFetcher {
    /**
     * Stays null until execute gets a response; it is then the full body for status 200 and an
     * empty array for any other status.
     */
    private byte[] responseBody;
    private Map<String, String> headers;
    /**
     * Null until a response arrives, and null again when the server sends no correlation-id
     * header.
     */
    private String correlationId;
    private final SdkConfig config;
    private Uri uri;

    public StatusExceptionMapper() throws Exception {
        this.correlationId = null;
        this.config = SdkConfig.getInstance();
        // Starts as an empty map, so execute can iterate headers even if setHeaders is never
        // called.
        this.headers = new HashMap();
    }

    @Override
    public final void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final void setHeaders(Map<String, String> map) {
        // Keeps the caller's map itself, so later changes to it affect the headers of the next
        // execute.
        this.headers = map;
    }

    // Sends a GET request and returns the HTTP status code, or the failure status if the request fails.
    @Override
    public final int execute(byte[] data) {
        HttpsURLConnection connection = null;
        InputStream stream = null;
        try {
            // A missing uri or a non-HTTPS URL makes this line throw (NullPointerException or
            // ClassCastException), which the catch turns into the failure status.
            connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(this.uri.toString()).openConnection());
            connection.setReadTimeout(NonGmsServiceBrokerClient.Http.Setting.HTTP_READ_TIMEOUT.value);
            connection.setConnectTimeout(NonGmsServiceBrokerClient.Http.Setting.HTTP_CONNECT_TIMEOUT.value);
            connection.setRequestMethod(NonGmsServiceBrokerClient.Http.RequestMethod.GET.toString());
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                connection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
            }
            // Reading the response code is what actually sends the request and waits for the
            // reply.
            int responseCode = connection.getResponseCode();
            this.correlationId = connection.getHeaderField("correlation-id");
            // Only exactly 200 counts as success; a 204 or 302, for example, returns that code
            // with an empty body instead of reading the stream.
            if (responseCode != 200) {
                this.responseBody = new byte[0];
                return responseCode;
            }
            stream = new BufferedInputStream(connection.getInputStream());
            // The body is copied in chunks of at most READ_BYTE bytes until read returns -1 at end
            // of stream.
            byte[] buffer = new byte[NonGmsServiceBrokerClient.Http.Setting.READ_BYTE.value];
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            while (true) {
                int count = stream.read(buffer);
                if (count == -1) {
                    break;
                }
                output.write(buffer, 0, count);
            }
            this.responseBody = output.toByteArray();
            return responseCode;
        } catch (Exception e) {
            // Any failure is logged and reported as the failure code, and responseBody is not
            // reassigned on this path.
            StatusPendingResult.log(e);
            return NonGmsServiceBrokerClient.Http.Status.HTTP_STATUS_FAILED.code;
        } finally {
            CloseUtils.closeQuietly(getClass(), stream);
            CloseUtils.closeQuietly(getClass(), null);
            // The connection is still null if the failure happened before openConnection returned.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public final byte[] getResponseBody() {
        return this.responseBody;
    }

    @Override
    public final String getCorrelationId() {
        return this.correlationId;
    }
}
