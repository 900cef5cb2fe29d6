/*
 * Declares an empty generic interface over a key type K and a value type V.
 */
package o;

public interface KeyValueStore<K, V> {}
