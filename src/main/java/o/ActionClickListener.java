/*
 * Dialog button listener that ignores which dialog and button fired and forwards the action and
 * argument captured at construction to VariantKindException.RemoteActionCompatParcelizer.
 */
package o;

import android.content.DialogInterface;

public final class ActionClickListener
  implements DialogInterface.OnClickListener
{
  private String argument;
  private VariantKindException action;
  
  public ActionClickListener(VariantKindException paramAction, String paramString)
  {
    action = paramAction;
    argument = paramString;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    VariantKindException.RemoteActionCompatParcelizer(action, argument);
  }
}
