/*
 * Immutable record of a response: the status code and message go to StatusBase, and the remaining
 * metadata and the body stream are stored as final fields.
 */
package o;

import java.io.InputStream;

final class CachedResponse extends StatusBase {
    final int flags;
    final long timestamp;
    final String etag;
    final String mimeType;
    final int retries;
    final int bufferSize;
    final int priority;
    final long expiresAt;
    final int ttl;
    /**
     * The stream is kept as given; nothing here opens, reads or closes it.
     */
    final InputStream body;
    CachedResponse(int code, String message, int flags, long timestamp, String etag, String mimeType, int retries, int bufferSize, int priority, long expiresAt, int ttl, InputStream body) {
        super(code, message);
        this.flags = flags;
        this.timestamp = timestamp;
        this.etag = etag;
        this.mimeType = mimeType;
        this.retries = retries;
        this.bufferSize = bufferSize;
        this.priority = priority;
        this.expiresAt = expiresAt;
        this.ttl = ttl;
        this.body = body;
    }
}
