/*
 * Boolean consumer that ignores the value it receives and always triggers an update of the stored
 * conversation state.
 */
package o;

public final class LegacyConversationMetadata implements DeleteAccountResponse<Boolean> {

    private ConversationState state;

    public LegacyConversationMetadata(ConversationState state) {
        this.state = state;
    }

    @Override
    public final void accept(Boolean success) {
        ConversationState.update(state);
    }
}
