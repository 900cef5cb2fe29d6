/*
 * Dialog click listener that ignores its arguments and passes the VariantKindException given at
 * construction to VariantKindException.read.
 */
package o;

import android.content.DialogInterface;

public final class RetryClickListener
  implements DialogInterface.OnClickListener
{
  private VariantKindException kind;
  
  public RetryClickListener(VariantKindException paramKind)
  {
    kind = paramKind;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    VariantKindException.read(kind);
  }
}
