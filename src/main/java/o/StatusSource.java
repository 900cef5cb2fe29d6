package o;

/**
 * Base type of {@link ExternalEvents}; its callers add no members.
 */
public interface StatusSource {
}
