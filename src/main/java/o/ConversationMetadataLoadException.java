/*
 * Forwards every click to ConversationLoadException.handleClick with the instance given at
 * construction. The clicked view is not used.
 */
package o;

import android.view.View;

public final class ConversationMetadataLoadException implements View.OnClickListener {
    private final ConversationLoadException target;

    public ConversationMetadataLoadException(ConversationLoadException conversationLoadException) {
        this.target = conversationLoadException;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConversationLoadException.handleClick(this.target);
    }
}
