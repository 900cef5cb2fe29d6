/*
 * Declares access to a body as bytes, a reader into a buffer, headers, a target URI and a user
 * agent string.
 */
package o;

import android.net.Uri;

import java.util.Map;

public interface HttpBodySource {
    byte[] getBody();

    int readInto(byte[] buffer) throws Exception;

    void setHeaders(Map<String, String> map);

    void setUri(Uri uri);

    String getUserAgent();
}
