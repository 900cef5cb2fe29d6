/*
 * Stateless shared click listener, reached through INSTANCE, that passes the clicked dialog to
 * VariantKindException.write.
 */
package o;

import android.content.DialogInterface;

public final class OkClickListener
  implements DialogInterface.OnClickListener
{
  public static final OkClickListener INSTANCE = new OkClickListener();
  
  private OkClickListener() {}
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    VariantKindException.write(paramDialogInterface);
  }
}
