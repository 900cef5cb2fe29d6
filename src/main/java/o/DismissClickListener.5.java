/*
 * Stateless shared click listener, reached through INSTANCE, that passes the clicked dialog to
 * VariantKindException.RemoteActionCompatParcelizer and ignores the button.
 */
package o;

import android.content.DialogInterface;

public final class DismissClickListener
  implements DialogInterface.OnClickListener
{
  public static final DismissClickListener INSTANCE = new DismissClickListener();
  
  private DismissClickListener() {}
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    VariantKindException.RemoteActionCompatParcelizer(paramDialogInterface);
  }
}
