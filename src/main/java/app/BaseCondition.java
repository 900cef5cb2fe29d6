package app;

public abstract class BaseCondition<T> implements Condition<T> {
    @Override
    public final boolean test(T item) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
