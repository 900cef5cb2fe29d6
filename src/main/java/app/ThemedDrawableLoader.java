/*
 * Loads a drawable from context2. It tries the AppCompat path first, wrapping in the theme when
 * one is given, and otherwise falls back to plain resources with the theme defaulting to
 * context2's own.
 */
package app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemedDrawableLoader {
    /**
     * Cleared for the process once AppCompat classes fail to load, so later calls go straight to
     * the resource path.
     */
    private static volatile boolean useAppCompat = true;

    public static Drawable loadDrawable(Context context, Context context2, int i, Resources.Theme theme) {
        try {
            if (useAppCompat) {
                return CompatResources.getDrawable(theme != null
                        ? new ContextThemeWrapper(context2, theme) : context2, i);
            }
        } catch (NoClassDefFoundError unused) {
            useAppCompat = false;
        } catch (IllegalStateException e2) {
            // When both contexts share a package the error is rethrown; otherwise the drawable is
            // loaded through ContextDrawables instead.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e2;
            }
            return ContextDrawables.getDrawable(context2, i);
        } catch (Resources.NotFoundException unused2) {
            // fall back to loading from the resources below
        }
        if (theme == null) {
            theme = context2.getTheme();
        }
        return ResourceDrawables.getDrawable(context2.getResources(), i, theme);
    }
}
