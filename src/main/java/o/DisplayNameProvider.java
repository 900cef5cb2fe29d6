package o;

/**
 * Gives the detail that {@link RateLimitException#toString()} appends to the name in brackets.
 */
public interface DisplayNameProvider {
    String getDisplayName();
}
