/*
 * Predicate base whose final test always throws, so subclasses can neither override nor use it.
 */
package app;

public abstract class BaseCondition<T> implements io.reactivex.functions.Predicate<T> {
    @Override
    public final boolean test(T item) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
