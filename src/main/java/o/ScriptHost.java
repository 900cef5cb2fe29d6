package o;

/**
 * The page whose script result the tag callbacks ({@link ConversationTagsCallback}, {@link DeviceTagsCallback}) receive; they read no members of it.
 */
public interface ScriptHost {
}
