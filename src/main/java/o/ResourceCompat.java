/*
 * Static helpers that look up a color state list through ResourceAccess and a drawable through the
 * shared DrawableManager, by resource id.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class ResourceCompat {

    public static ColorStateList getColorStateList(Context context, int id) {
        return ResourceAccess.getColorStateList(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return DrawableManager.get().getDrawable(context, id);
    }

}
