/*
 * Forwards a dialog click to a static handler along with the stored context and callback.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    private MessageManager$fetchMessages$1.read callback;
    private Context context;
    
    public DialogClickListener(final Context context, final MessageManager$fetchMessages$1.read callback) {
        this.context = context;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The button index n is not passed on, so every button triggers the same handling.
        MultiChoiceQuestionListItem$Answer.IconCompatParcelizer(this.context, this.callback, dialogInterface);
    }
}
