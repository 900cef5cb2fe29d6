/*
 * Disposable that runs its wrapped Runnable when disposal hands it the stored value; toString
 * shows the disposed state and the Runnable.
 */
package o;

public final class RunnableDisposable extends ValueDisposable {
    @Override
    protected final void onDisposed(Object value) {
        ((Runnable)value).run();
    }

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }

    public RunnableDisposable(Runnable value) {
        super(value);
    }
}
