package o;

/**
 * Tests a value, and the test itself may throw a checked exception.
 */
public interface ThrowingPredicate<T> {
    boolean test(T obj) throws Exception;
}
