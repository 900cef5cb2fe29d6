package o;

/**
 * Base type of {@link ItemState}; its callers add no members.
 */
public interface Selectable {
}
