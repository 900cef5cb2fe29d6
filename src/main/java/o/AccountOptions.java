package o;

/**
 * Base of {@link AccountOptionsBase}; nothing reads members of it.
 */
public abstract class AccountOptions {
}
