/*
 * Lets a checked text view take a tint list and tint mode for its check mark.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintableCheckedTextView {
   void setSupportCheckMarkTintList(ColorStateList tint);

   void setSupportCheckMarkTintMode(PorterDuff.Mode tintMode);
}
