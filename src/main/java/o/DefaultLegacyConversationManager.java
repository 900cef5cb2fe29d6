/*
 * View click listener that passes the stored toast and exception to
 * ConversationLoadException.onToastClick, so the tap handling has both at hand.
 */
package o;

import android.view.View;

public final class DefaultLegacyConversationManager implements View.OnClickListener {
    private com.bp.mobile.bpme.commonlibrary.api.model.LDToast toast;
    private ConversationLoadException exception;

    public DefaultLegacyConversationManager(com.bp.mobile.bpme.commonlibrary.api.model.LDToast lDToast,
            ConversationLoadException conversationLoadException) {
        this.toast = lDToast;
        this.exception = conversationLoadException;
    }

    @Override
    public final void onClick(View view) {
        ConversationLoadException.onToastClick(this.toast, this.exception);
    }
}
