package o;

/**
 * The secondary result that a {@link ResultPair} holds; nothing reads a member of it.
 */
public class SecondaryResult {
}
