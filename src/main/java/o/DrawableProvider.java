package o;

import android.graphics.drawable.Drawable;

/**
 * A {@link ResourceType} that provides a drawable.
 */
public interface DrawableProvider extends ResourceType {
    /**
     * Called whenever a drawable is needed from this resource type.
     */
    Drawable getDrawable();
}
