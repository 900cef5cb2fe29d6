/*
 * Context entry that handles each SetTargetFragmentUsageViolation passed to it.
 */
package o;

public interface Lifecycle extends ExecutionContext.Entry {
    void handle(SetTargetFragmentUsageViolation violation);
}
