/*
 * Singleton error callback: it casts the argument to Throwable, then calls
 * ConversationState.onError without passing the error.
 */
package o;

public final class LegacyConversation implements DeleteAccountResponse {
    public static final LegacyConversation INSTANCE = new LegacyConversation();

    private LegacyConversation() {
    }

    @Override // app.DeleteAccountResponse
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        ConversationState.onError();
    }
}
