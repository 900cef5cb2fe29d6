/*
 * Extends getMethodInvocationTelemetryEnabled for the same type, redeclaring its read method.
 */
package o;

public interface MobileFuelTransactionRequest<T> extends getMethodInvocationTelemetryEnabled<T> {
    @Override
    void read(getMethodInvocationMethodKeyDisallowlist keyDisallowlist);
}
