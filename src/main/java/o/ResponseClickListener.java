/*
 * Dialog click listener that, for any button, passes its HttpResponse to
 * HttpResponse.RemoteActionCompatParcelizer.
 */
package o;

import android.content.DialogInterface;

public final class ResponseClickListener implements DialogInterface.OnClickListener {
   private HttpResponse response;

   public ResponseClickListener(HttpResponse response) {
      this.response = response;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      HttpResponse.RemoteActionCompatParcelizer(this.response);
   }
}
