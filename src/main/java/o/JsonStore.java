/*
 * Key-value store of JSON strings, with bulk clear and emptiness check, extending encodeMap.
 */
package o;

public interface JsonStore extends encodeMap {
    void clear();

    boolean isEmpty();

    void set(String key, String json);
}
