package o;

/**
 * Base type of {@link IdentityCore}; its callers add no members.
 */
public interface IdentityMarker {
}
