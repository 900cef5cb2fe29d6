package o;

public interface ValueStore<T> extends ValueSource<T> {
    boolean put(T value);
}
