/*
 * Generic setter that stores a value under a PropertyKey whose type parameter matches the value's
 * type.
 */
package o;

public interface ValueSetter {
   <T> void set(PropertyKey<T> key, T value);
}
