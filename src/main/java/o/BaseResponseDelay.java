package o;

/**
 * Base type of {@link BatchedResponseDelay}; its callers add no members.
 */
public interface BaseResponseDelay {
}
