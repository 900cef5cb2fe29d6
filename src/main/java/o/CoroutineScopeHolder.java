/*
 * Holds a single availability callback fixed at construction and returns it unchanged.
 */
package o;

public final class CoroutineScopeHolder implements ScopeContextProvider {
    private final AvailabilityCallback callback;

    public CoroutineScopeHolder(AvailabilityCallback coroutineContext) {
        super();

        this.callback = coroutineContext;
    }

    @Override
    public final AvailabilityCallback getAvailabilityCallback() {
        return callback;
    }

    @Override
    public final String toString() {
        // Prints the stored callback, giving CoroutineScope(coroutineContext=<callback>).
        return "CoroutineScope(coroutineContext="
                + this.callback
                + ')';
    }
}
