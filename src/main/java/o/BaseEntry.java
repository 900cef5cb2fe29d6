package o;

/**
 * Base of {@link DefaultEntry}; nothing reads members of it.
 */
public class BaseEntry {
}
