/*
 * Forwards every click to ConversationScreen.handleClick with the screen given at construction,
 * ignoring which view was clicked.
 */
package o;

import android.view.View;

public final class ConversationDataConverterKt implements View.OnClickListener {
    private final ConversationScreen target;

    public ConversationDataConverterKt(ConversationScreen conversationScreen) {
        this.target = conversationScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConversationScreen.handleClick(this.target);
    }
}
