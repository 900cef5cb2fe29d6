package o;

/**
 * The primary failure that a {@link ResultPair} holds.
 */
public class SynchronizationException extends Exception {
}
