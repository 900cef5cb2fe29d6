package o;

/**
 * Mutable holder whose value starts as null.
 */
public final class animateRemove<T> {
   public T value;
}
