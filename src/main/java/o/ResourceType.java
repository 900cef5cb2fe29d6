package o;

/**
 * Base type of {@link DrawableProvider}; its callers add no members.
 */
public interface ResourceType {
}
