/*
 * Settable future that exposes the inherited set, setException and setFuture methods as public
 * final overrides. Instances come only from the static create factory, because the constructor is
 * private.
 */
package o;

public final class ResultFuture<V> extends AbstractResultFuture<V> {
    public static <V> ResultFuture<V> create() {
        return new ResultFuture<>();
    }

    @Override
    public final boolean set(V v) {
        return super.set(v);
    }

    @Override
    public final boolean setException(Throwable th) {
        return super.setException(th);
    }

    @Override
    public final boolean setFuture(ResultSource<? extends V> resultSource) {
        return super.setFuture(resultSource);
    }

    private ResultFuture() {
    }
}
