/*
 * Passes a dialog click to InputDialogController's static dialog handler with the stored
 * controller and the dialog. The index of the clicked item is not passed on.
 */
package o;

import android.content.DialogInterface;

public final class SelectionDialogClickListener implements DialogInterface.OnClickListener {
   private InputDialogController layout;

   public SelectionDialogClickListener(InputDialogController layout) {
      this.layout = layout;
   }

   @Override
   public final void onClick(DialogInterface dialog, int i) {
      InputDialogController.onDialogClick(this.layout, dialog);
   }
}
