package o;

/**
 * The tags that {@link LevelCallback} holds; nothing reads a member of them.
 */
public class MessageTags {
}
