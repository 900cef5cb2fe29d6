/*
 * Callbacks that receive string contents, one for incoming and one for outgoing.
 */
package o;

public interface DefaultConversationSerializer {
    void onIncoming(String contents);

    void onOutgoing(String contents);
}
