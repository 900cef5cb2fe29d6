/*
 * Source whose bind hands the given sink to the wrapped waiter's field and returns the label
 * waitFor3AResult.
 */
package o;

public final class ProxyCallback implements AsyncResult.Source {
    public final CaptureControl.ResultWaiter waiter;

    @Override
    public final Object bind(AsyncResult.Sink result) {
        this.waiter.sink = result;
        return "waitFor3AResult";
    }

    public ProxyCallback(CaptureControl.ResultWaiter resultWaiter) {
        this.waiter = resultWaiter;
    }
}
