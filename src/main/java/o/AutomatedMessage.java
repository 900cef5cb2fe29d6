package o;

/**
 * An automated message that {@link MessageSerializerException#setMessage} takes; nothing reads a member of it.
 */
public class AutomatedMessage {
}
