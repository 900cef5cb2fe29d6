/*
 * Dialog listener that asks the presenter to edit the captured message and then posts a false
 * state, whichever button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class EncryptionKey implements DialogInterface.OnClickListener {
    private KeyController controller;
    private DraftMessage message;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.controller.presenter.edit(this.message);
        // Posted after the edit request has been made.
        ModelSupportedIntentions.postState(Boolean.valueOf(false));
    }

    public EncryptionKey(KeyController keyController, DraftMessage draftMessage) {
        this.controller = keyController;
        this.message = draftMessage;
    }
}
