package o;

/**
 * Content that a {@link ContentListener} receives and returns; nothing reads members of it.
 */
public interface ReceivedContent {
}
