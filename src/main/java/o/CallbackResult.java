package o;

/**
 * A result handed to a {@link CallbackHolder}'s callback; nothing reads a member of it.
 */
public class CallbackResult {
}
