/*
 * Process-wide singleton created with the class, holding one shared messages field that any caller
 * may read or replace.
 */
package o;

public final class MessageListHolder {
    private static MessageListHolder INSTANCE = new MessageListHolder();
    public setAlreadyAcknowledged<MessageList> messages = setAlreadyAcknowledged.MediaDescriptionCompat();

    private MessageListHolder() {
    }

    public static MessageListHolder getInstance() {
        return INSTANCE;
    }
}
