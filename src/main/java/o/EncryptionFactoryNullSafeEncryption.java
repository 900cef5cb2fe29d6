/*
 * Error callback: whatever error arrives, the shared state's onFailure handles it.
 */
package o;

public final class EncryptionFactoryNullSafeEncryption implements DeleteAccountResponse {
    private ConversationState state;

    @Override
    public final void accept(Object value) {
        ConversationState conversationState = this.state;
        Throwable error = (Throwable) value;
        conversationState.onFailure();
    }

    public EncryptionFactoryNullSafeEncryption(ConversationState conversationState) {
        this.state = conversationState;
    }
}
