/*
 * Abstract QueueNode whose subclasses supply cleanup, value fetching and status handling;
 * onPrepare is a no-op hook.
 */
package o;

public abstract class BaseCallHandler extends QueueNode {
    public abstract void performCleanup();

    public abstract Object currentValue();

    public void onPrepare() {
    }

    public abstract ResultToken fetchValue(QueueNode.Operation operation);

    public abstract void handleStatus(CloseSignal<?> signal);
}
