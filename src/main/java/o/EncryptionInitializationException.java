/*
 * Callback for the result of deleting a card. On true it updates the cache, the view and the
 * posted state; on false it defers to the state's onFailure.
 */
package o;

public final class EncryptionInitializationException implements DeleteAccountResponse {
    private DraftMessage message;
    private ConversationState state;

    @Override
    public final void accept(Object value) {
        DraftMessage draftMessage = this.message;
        ConversationState conversationState = this.state;
        // The value must be a non-null Boolean; null fails when it is unboxed.
        if (((Boolean) value).booleanValue()) {
            // The card cache is cleared before the view changes, so the refresh below does not
            // show the deleted card from stale cached data.
            CardCache.getInstance().clearCache(conversationState.context);
            conversationState.view.showMessage("Card deleted successfully");
            conversationState.view.removeItem(draftMessage);
            conversationState.view.refresh();
            conversationState.view.hideProgress();
            // Posts TRUE only after every view update is done, while the failure path posts
            // nothing.
            ModelSupportedIntentions.postState(Boolean.TRUE);
            return;
        }
        conversationState.onFailure();
    }

    public EncryptionInitializationException(ConversationState conversationState, DraftMessage draftMessage) {
        this.state = conversationState;
        this.message = draftMessage;
    }
}
