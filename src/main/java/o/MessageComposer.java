package o;

/**
 * Base of {@link MessageSerializerException}; it adds no member.
 */
public interface MessageComposer {
}
