package o;

/**
 * Base type of {@link HttpResponseReader}; its callers add no members.
 */
public interface FlowContract {
}
