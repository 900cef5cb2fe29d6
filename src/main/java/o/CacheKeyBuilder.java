/*
 * Builds a cache key of the form name:keyValue:encryptionKey. A null key or key value becomes an
 * empty middle part, and a null encryptionKey is appended as "null".
 */
package o;

public final class CacheKeyBuilder {

    public static final String buildKey(ClassReference<?> glideUrl, ClientIdentity key,
            ClientIdentity encryptionKey) {
        StringBuilder builder = new StringBuilder(
                String.valueOf(ClassNames.getFullName(glideUrl))).append(':');
        String keyValue = key != null ? key.getValue() : null;
        if (keyValue == null) {
            keyValue = "";
        }
        return builder.append(keyValue).append(':').append(encryptionKey).toString();
    }
}
