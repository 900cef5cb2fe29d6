/*
 * Deferred action that, when invoked, sends the first message of the captured list to the
 * fragment's presenter and returns null.
 */
package o;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class EncryptionException implements Function0 {
    private ConversationFragmentRef fragment;
    private List messages;

    @Override
    public final Object invoke() {
        ((EncryptionFactory) this.fragment.basePresenter).onItemClick((DraftMessage) this.messages.get(0));
        return null;
    }

    public EncryptionException(ConversationFragmentRef conversationFragmentRef, List list) {
        this.fragment = conversationFragmentRef;
        this.messages = list;
    }
}
