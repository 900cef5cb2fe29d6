package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Implemented by objects whose tint can be set as one color, a color list or a blend mode.
 */
public interface Tintable {
    void setTint(int tint);

    void setTintList(ColorStateList colorStateList);

    void setTintMode(PorterDuff.Mode mode);
}
