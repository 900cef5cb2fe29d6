package o;

import io.reactivex.functions.Predicate;

/**
 * RxJava's {@link Predicate} under the name the rewards manager's filters implement (the offers answer's status,
 * {@code IdentityConstants}): {@link #write} decides, {@code test} asks it.
 */
public interface Condition<T> extends Predicate<T> {
    boolean write(T item) throws Exception;

    @Override
    default boolean test(T item) throws Exception {
        return write(item);
    }
}
