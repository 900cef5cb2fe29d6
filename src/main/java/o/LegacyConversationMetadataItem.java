/*
 * Click listener that forwards a click to the holder's presenter as an action click. The presenter
 * is cast to EncryptionFactory, so any other presenter type throws ClassCastException.
 */
package o;

import android.view.View;

public final class LegacyConversationMetadataItem implements View.OnClickListener {

  private LinkedCardsView holder;

    public LegacyConversationMetadataItem(LinkedCardsView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
      ((EncryptionFactory)  holder.basePresenter).onActionClicked();
    }
}
