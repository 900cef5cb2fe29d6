/*
 * On each click, hands its stored onCreate$lambda_4 action to
 * MediaBrowserCompat$CustomActionResultReceiver on the write field of its onValidateInAppFailure.
 */
package o;

import android.view.View;

public final class anonymizeUser implements View.OnClickListener {
   private onValidateInAppFailure failure;
   private onCreate$lambda_4 action;

   @Override
   public final void onClick(View view) {
      this.failure.write.MediaBrowserCompat$CustomActionResultReceiver(this.action);
   }

   public anonymizeUser(onValidateInAppFailure failure, onCreate$lambda_4 action) {
      this.failure = failure;
      this.action = action;
   }
}
