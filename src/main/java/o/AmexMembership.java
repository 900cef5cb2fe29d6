package o;

/**
 * Base of {@link PrepaidFunction}; it adds no member.
 */
public interface AmexMembership {
}
