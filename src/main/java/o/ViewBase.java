package o;

/**
 * Base type of {@link ExpandedActionView}; its callers add no members.
 */
public interface ViewBase {
}
