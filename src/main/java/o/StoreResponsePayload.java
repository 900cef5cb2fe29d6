/*
 * Contract for a named response payload, giving id, type, status and content, key lookups, and
 * checks for emptiness, validity, success and caching.
 */
package o;

public interface StoreResponsePayload {
    String getName();

    String getValue(String key);

    String getId();

    boolean hasKey(String key);

    boolean isEmpty();

    boolean contains(String value);

    void setValue(String value);

    boolean isValid();

    boolean isSuccessful();

    boolean isCached();

    String getType();

    boolean isType(String type);

    String getContent();

    boolean matches(String value);

    String getStatus();

    boolean hasStatus(String status);
}
