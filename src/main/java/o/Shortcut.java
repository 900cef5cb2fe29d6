/*
 * Completes a PendingRequest with a RequestResult. run first removes the request from the
 * registry's write and read collections while holding the registry lock. It then passes the result
 * to the request's write and to its callback, both outside the lock.
 */
package o;

import java.util.Objects;

public final class Shortcut implements Runnable {
    public final PendingRequest invoker;
    public final RequestResult checked;

    @Override
    public final void run() {
        PendingRequest request = this.invoker;
        RequestResult result = this.checked;
        RequestRegistry registry = request.registry;
        synchronized (registry.lock) {
            registry.write.remove(request);
            registry.read.remove(request);
        }
        request.write(result);
        Objects.requireNonNull(request.callback);
        request.callback.onResult(result);
    }

    public Shortcut(PendingRequest request, RequestResult result) {
        this.invoker = request;
        this.checked = result;
    }
}
