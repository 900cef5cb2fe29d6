package o;

/** The base of {@link MobileFuelTransactionRequest}: one {@code read} step, which that interface narrows. */
public interface getMethodInvocationTelemetryEnabled<T> {
    void read(getMethodInvocationMethodKeyDisallowlist keyDisallowlist);
}
