/*
 * Resources subclass whose getDrawable reports each non-null drawable from loadDrawable, together
 * with its id and the Context, to the DrawableHooks receiver when one is set.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

final class ActionBar extends ActivityResultContract {
    public ActionBar(Context context, Resources resources) {
        super(resources);
        // Held weakly so this wrapper never keeps the Context alive; after the Context is
        // collected, drawables are still returned but no longer reported.
        this.contextRef = new WeakReference<>(context);
    }

    private final WeakReference<Context> contextRef;

    @Override
    public final Drawable getDrawable (int j) throws Resources.NotFoundException {
        Drawable drawable = loadDrawable(j);
        Context context = this.contextRef.get();
        if (drawable != null && context != null) {
            DrawableHooks.ItemReceiver itemReceiver = DrawableHooks.getInstance().receiver;
            if (itemReceiver != null) {
                itemReceiver.onDrawableLoaded(context, j, drawable);
            }
        }
        return drawable;
    }
}
