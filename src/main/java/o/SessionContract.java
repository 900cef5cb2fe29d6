package o;

/**
 * Base type of {@link EventListener}; its callers add no members.
 */
public interface SessionContract {
}
