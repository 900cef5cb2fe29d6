package o;

/**
 * Holds a key for {@link PrimitiveFactory#getPrimitive}; nothing reads a member of it.
 */
public interface KeyHolder<B> {
}
