/*
 * Context entry that receives SetTargetFragmentUsageViolation instances for dispatch.
 */
package o;

public interface DispatchHandler extends ExecutionContext.Entry {
    void dispatch(SetTargetFragmentUsageViolation violation);
}
