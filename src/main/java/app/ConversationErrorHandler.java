/*
 * Error callback that ignores the thrown value and passes the conversation state it was built with
 * to ConversationState.handleError.
 */
package app;

public final class ConversationErrorHandler implements ValueConsumer {
    private ConversationState conversationState;

    public ConversationErrorHandler(ConversationState conversationState) {
        this.conversationState = conversationState;
    }

    @Override
    public final void accept(Object throwable) {
        ConversationState.handleError(this.conversationState);
    }
}
