package o;

/**
 * Base of {@link Codes}, which adds nothing; nothing reads members of it.
 */
public class Policy {
}
