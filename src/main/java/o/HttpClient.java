package o;

import java.io.Closeable;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;

/**
 * Simple HTTP client.
 */
public interface HttpClient extends Closeable {

    /**
     * The client is Closeable, so callers should close it when done, for example with
     * try-with-resources.
     */
    void connect();

    /**
     * Performs a HTTP request with the given URL, HTTP method and HTTP headers.
     *
     * @param url     the request URL.
     * @param method  the HTTP method.
     * @param headers the HTTP headers.
     * @param obj     the listener, which provides the request body.
     * @param abort   the abort check for this request.
     * @return the request result.
     */
    RequestResult request(final String url, final String method, final Map<String, String> headers, final HttpClient.Listener obj, final AbortSignal abort);

    /**
     * Listener used to notify HTTP requests.
     */
    interface Listener {

        /**
         * Opens a request with the specified HTTP head.
         *
         * @param url     the request URL.
         * @param headers the HTTP headers.
         */
        void onOpen(URL url, Map<String, String> headers);

        /**
         * Returns the HTTP body's content.
         *
         * @return the HTTP body's content.
         * @throws JSONException in case of an error.
         */
        String getBody() throws JSONException;
    }
}
