/*
 * Holds one value of any type that callers read and overwrite directly.
 */
package o;

public final class MutableRef<T> {
   public T value;
}
