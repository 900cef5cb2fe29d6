/*
 * Wraps a value stream and holds an Api object alongside it. Collecting and reading the current
 * value are passed straight to the wrapped stream.
 */
package o;

public final class ApiConnectionWrapper<T> implements ValueStream<T>, SharedStream<T>, Releasable<T> {
    private final Api api;
    private final ValueStream<T> delegate;

    @Override
    public final Object collect(StreamCollector<? super T> collector, ContinuationHandle<?> continuation) {
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public final T getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final DataStream<T> fuse(StreamContext context, int capacity, OverflowPolicy overflow) {
        // Fusing passes this wrapper, not the delegate, so the fused stream is built over the
        // wrapper itself.
        return ValueStreams.fuse((ValueStream) this, context, capacity, overflow);
    }

    public ApiConnectionWrapper(ValueStream<? extends T> source, Api api) {
        this.api = api;
        this.delegate = (ValueStream<T>) source;
    }
}
