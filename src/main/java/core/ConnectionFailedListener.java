package core;

public interface ConnectionFailedListener<T> extends DataFlow<T> {

    @Override
    Object collect(final DataCollector<? super T> observer, final SuspendContinuation<?> source);

}
