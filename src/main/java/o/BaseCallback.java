package o;

/**
 * Base type of {@link DialogHostListener}; its callers add no members.
 */
public interface BaseCallback {
}
