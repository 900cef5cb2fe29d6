package o;

/**
 * Base type of {@link Editor}; its callers add no members.
 */
public interface EditorBase {
}
