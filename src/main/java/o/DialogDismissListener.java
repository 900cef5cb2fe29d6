/*
 * Stateless shared click listener, reached through INSTANCE, that passes the clicked dialog to
 * VariantKindException.MediaBrowserCompat$CustomActionResultReceiver and ignores the button index.
 */
package o;

import android.content.DialogInterface;

public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  public static final DialogDismissListener INSTANCE = new DialogDismissListener();
  
  private DialogDismissListener() {}
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    VariantKindException.MediaBrowserCompat$CustomActionResultReceiver(paramDialogInterface);
  }
}
