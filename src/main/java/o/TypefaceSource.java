package o;

/**
 * Base type of {@link ChildAdapterPosition}; its callers add no members.
 */
public interface TypefaceSource {
}
