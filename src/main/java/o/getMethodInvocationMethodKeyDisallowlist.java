package o;

/** The argument of {@link getMethodInvocationTelemetryEnabled#read} (no member is called on it). */
public interface getMethodInvocationMethodKeyDisallowlist {
}
