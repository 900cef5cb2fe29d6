/*
 * Getter and setter pairs for a background tint ColorStateList and the PorterDuff mode used to
 * apply it.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SupportBackgroundTintable {
    ColorStateList getSupportBackgroundTintList();
    PorterDuff.Mode getSupportBackgroundTintMode();
    void setSupportBackgroundTintList(ColorStateList tint);
    void setSupportBackgroundTintMode(PorterDuff.Mode tintMode);
}
