package o;

/**
 * Gives the value that a {@link ValueResolver} resolves against.
 */
public interface ValueContext {
    int getValue();
}
