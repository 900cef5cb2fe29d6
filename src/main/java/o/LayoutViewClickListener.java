/*
 * Forwards a click to InputDialogController's static view handler. It passes the controller and
 * the view captured at construction, not the view that was clicked.
 */
package o;

import android.view.View;

public final class LayoutViewClickListener implements View.OnClickListener {
   private InputDialogController layout;
   private View view;

   public LayoutViewClickListener(InputDialogController layout, View view) {
      this.layout = layout;
      this.view = view;
   }

   @Override
   public final void onClick(View view) {
      InputDialogController.onViewClick(this.layout, this.view);
   }
}
