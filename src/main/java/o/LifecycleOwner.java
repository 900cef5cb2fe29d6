/*
 * Context entry notified with a tick value through onTick.
 */
package o;

public interface LifecycleOwner extends ExecutionContext.Entry {
    void onTick(long tick);
}
