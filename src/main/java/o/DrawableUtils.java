/*
 * Applies drawable operations across Android API levels. Each public method checks
 * Build.VERSION.SDK_INT and then does one of three things: it calls the platform method through a
 * nested helper class, falls back to TintCapableDrawable's own methods, or returns a default of
 * false, 0 or null. Layout direction on API 17 to 22 is reached by reflection, and the found
 * Method and a "checked" flag are cached in static fields. wrapForTinting and unwrap work as a
 * pair: the first adds a tint-capable wrapper below API 23, and the second strips one
 * WrappingDrawable layer.
 */
package o;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.AttributeSet;

import java.io.IOException;
import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableUtils {
    /**
     * Cached reflective handle for getLayoutDirection. It stays null if the lookup failed, and it
     * is reset to null after any failed invoke, which turns off the reflective path for later
     * calls.
     */
    private static Method getLayoutDirectionMethod;
    /**
     * Set once the lookup has been tried, found or not, so a missing method is not searched for on
     * every call.
     */
    private static boolean getLayoutDirectionChecked;
    private static Method setLayoutDirectionMethod;
    private static boolean setLayoutDirectionChecked;
    
    /**
     * Calls the platform method directly with no version check.
     */
    @Deprecated
    public static void jumpToCurrentState(Drawable drawable) {
        drawable.jumpToCurrentState();
    }
    
    /**
     * Does nothing below API 19.
     */
    public static void setAutoMirrored(Drawable drawable, boolean autoMirrored) {
        if (Build.VERSION.SDK_INT >= 19) {
            AutoMirroredHelper.setAutoMirrored(drawable, autoMirrored);
        }
    }
    
    /**
     * Below API 19 the answer is always false, whatever the drawable's real state.
     */
    public static boolean isAutoMirrored(Drawable drawable) {
        boolean bl;
        if (Build.VERSION.SDK_INT >= 19) {
            bl = AutoMirroredHelper.isAutoMirrored(drawable);
        }
        else {
            bl = false;
        }
        return bl;
    }
    
    /**
     * Does nothing below API 21, so hotspot-driven effects get no position there.
     */
    public static void setHotspot(Drawable drawable, float x, float y) {
        if (Build.VERSION.SDK_INT >= 21) {
            TintHelper.setHotspot(drawable, x, y);
        }
    }
    
    public static void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
        if (Build.VERSION.SDK_INT >= 21) {
            TintHelper.setHotspotBounds(drawable, left, top, right, bottom);
        }
    }
    
    /**
     * Below API 21, only drawables implementing TintCapableDrawable, such as the wrappers from
     * wrapForTinting, receive the tint; others ignore it silently.
     */
    public static void setTint(Drawable drawable, int tint) {
        if (Build.VERSION.SDK_INT >= 21) {
            TintHelper.setTint(drawable, tint);
        }
        else if (drawable instanceof TintCapableDrawable) {
            ((TintCapableDrawable)drawable).setTint(tint);
        }
    }
    
    public static void setTintList(Drawable drawable, ColorStateList colorStateList) {
        if (Build.VERSION.SDK_INT >= 21) {
            TintHelper.setTintList(drawable, colorStateList);
        }
        else if (drawable instanceof TintCapableDrawable) {
            ((TintCapableDrawable)drawable).setTintList(colorStateList);
        }
    }
    
    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        if (Build.VERSION.SDK_INT >= 21) {
            TintHelper.setTintMode(drawable, mode);
        }
        else if (drawable instanceof TintCapableDrawable) {
            ((TintCapableDrawable)drawable).setTintMode(mode);
        }
    }
    
    /**
     * Returns 0 below API 19, which callers cannot tell apart from a fully transparent alpha.
     */
    public static int getAlpha(Drawable drawable) {
        int alpha;
        if (Build.VERSION.SDK_INT >= 19) {
            alpha = AutoMirroredHelper.getAlpha(drawable);
        }
        else {
            alpha = 0;
        }
        return alpha;
    }
    
    public static void applyTheme(Drawable drawable, Resources.Theme theme) {
        if (Build.VERSION.SDK_INT >= 21) {
            TintHelper.applyTheme(drawable, theme);
        }
    }
    
    public static boolean canApplyTheme(Drawable drawable) {
        boolean bl;
        if (Build.VERSION.SDK_INT >= 21) {
            bl = TintHelper.canApplyTheme(drawable);
        }
        else {
            bl = false;
        }
        return bl;
    }
    
    /**
     * Below API 21 this returns null, the same value as "no filter set".
     */
    public static ColorFilter getColorFilter(Drawable drawable) {
        ColorFilter colorFilter;
        if (Build.VERSION.SDK_INT >= 21) {
            colorFilter = TintHelper.getColorFilter(drawable);
        }
        else {
            colorFilter = null;
        }
        return colorFilter;
    }
    
    public static void clearColorFilterCompat(Drawable drawable) {
        // On API 21-22 the filter is also cleared on wrapped and child drawables
        while (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 21) {
            drawable.clearColorFilter();
            if (drawable instanceof InsetDrawable) {
                drawable = AutoMirroredHelper.unwrapInset((InsetDrawable)drawable);
                continue;
            }
            if (drawable instanceof WrappingDrawable) {
                drawable = ((WrappingDrawable)drawable).getWrappedDrawable();
                continue;
            }
            if (drawable instanceof DrawableContainer) {
                // Children are read from the constant state, which can be null, and in that case
                // no child is visited.
                final DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState)((DrawableContainer)drawable).getConstantState();
                if (drawableContainerState != null) {
                    for (int childCount = drawableContainerState.getChildCount(), i = 0; i < childCount; ++i) {
                        final Drawable child = AutoMirroredHelper.getChild(drawableContainerState, i);
                        if (child != null) {
                            // Recursing lets each child go through the same inset, wrapper and
                            // container handling.
                            clearColorFilterCompat(child);
                        }
                    }
                }
            }
            // Any drawable that is not an inset, wrapper or container ends the walk after its own
            // clear.
            return;
        }
        // Reached only outside API 21 and 22, where only the given drawable is cleared.
        drawable.clearColorFilter();
    }
    
    /**
     * Below API 21 the theme argument is dropped and the three-argument inflate is used.
     */
    public static void inflate(Drawable drawable, final Resources resources, final XmlPullParser xmlPullParser, final AttributeSet set, final Resources.Theme theme) throws XmlPullParserException, IOException {
        if (Build.VERSION.SDK_INT >= 21) {
            TintHelper.inflate(drawable, resources, xmlPullParser, set, theme);
        }
        else {
            drawable.inflate(resources, xmlPullParser, set);
        }
    }
    
    /**
     * Callers must keep and use the returned drawable: below API 21, setTint and the other tint
     * calls only reach drawables that implement TintCapableDrawable. Drawables that already
     * implement it are returned as they are on any level.
     */
    public static Drawable wrapForTinting(final Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            if (!(drawable instanceof TintCapableDrawable)) {
                return new TintWrapperApi21(drawable);
            }
            return drawable;
        }
        if (!(drawable instanceof TintCapableDrawable)) {
            return new TintWrapper(drawable);
        }
        return drawable;
    }
    
    /**
     * Removes only one wrapper layer. The cast is unchecked, so a wrong T fails with
     * ClassCastException where the caller assigns the result.
     */
    public static <T extends Drawable> T unwrap(final Drawable drawable) {
        T t = null;
        if (drawable instanceof WrappingDrawable) {
            t = (T)((WrappingDrawable)drawable).getWrappedDrawable();
        }
        else {
            t = (T)drawable;
        }
        return t;
    }
    
    /**
     * Returns true on API 17 to 22 whenever the reflective invoke completes, without reading the
     * method's own result. It returns false below API 17, when the method is missing, or when
     * invoke throws.
     */
    public static boolean setLayoutDirection(final Drawable drawable, final int n) {
        if (Build.VERSION.SDK_INT >= 23) {
            return LayoutHelper.setLayoutDirection(drawable, n);
        }
        if (Build.VERSION.SDK_INT >= 17) {
            if (!DrawableUtils.setLayoutDirectionChecked) {
                // setAccessible lets the call go through even if the declared method is not
                // public.
                try {
                    (DrawableUtils.setLayoutDirectionMethod = Drawable.class.getDeclaredMethod("setLayoutDirection", Integer.TYPE)).setAccessible(true);
                }
                catch (NoSuchMethodException ex) {}
                // Set outside the try so a NoSuchMethodException is also recorded and not retried.
                DrawableUtils.setLayoutDirectionChecked = true;
            }
            // Copied to a local so the null check and the invoke use the same reference, even if
            // the field is cleared meanwhile.
            final Method setLayoutDirectionMethod = DrawableUtils.setLayoutDirectionMethod;
            if (setLayoutDirectionMethod != null) {
                try {
                    setLayoutDirectionMethod.invoke(drawable, n);
                    return true;
                }
                catch (Exception ex2) {
                    // Clearing the field makes every later call skip reflection and return false.
                    DrawableUtils.setLayoutDirectionMethod = null;
                }
            }
        }
        return false;
    }
    
    /**
     * Falls back to 0 below API 17, when the method is missing, or after a failed invoke.
     */
    public static int getLayoutDirection(final Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            return LayoutHelper.getLayoutDirection(drawable);
        }
        if (Build.VERSION.SDK_INT >= 17) {
            if (!DrawableUtils.getLayoutDirectionChecked) {
                try {
                    (DrawableUtils.getLayoutDirectionMethod = Drawable.class.getDeclaredMethod("getLayoutDirection", (Class<?>[])new Class[0])).setAccessible(true);
                }
                catch (NoSuchMethodException ex) {}
                DrawableUtils.getLayoutDirectionChecked = true;
            }
            final Method getLayoutDirectionMethod = DrawableUtils.getLayoutDirectionMethod;
            if (getLayoutDirectionMethod != null) {
                try {
                    // invoke returns a boxed Integer, and the cast unboxes it.
                    return (int)getLayoutDirectionMethod.invoke(drawable, new Object[0]);
                }
                catch (Exception ex2) {
                    DrawableUtils.getLayoutDirectionMethod = null;
                }
            }
        }
        return 0;
    }
    
    /**
     * Called only after an SDK_INT >= 23 check.
     */
    static class LayoutHelper
    {
        static boolean setLayoutDirection(final Drawable drawable, final int layoutDirection) {
            return drawable.setLayoutDirection(layoutDirection);
        }
        
        static int getLayoutDirection(final Drawable drawable) {
            return drawable.getLayoutDirection();
        }
    }
    
    /**
     * Each method here is reached only from a branch that checked SDK_INT >= 21.
     */
    static class TintHelper
    {
        static void setHotspot(final Drawable drawable, final float n, final float n2) {
            drawable.setHotspot(n, n2);
        }
        
        static void setTint(final Drawable drawable, final int tint) {
            drawable.setTint(tint);
        }
        
        static void setTintList(final Drawable drawable, final ColorStateList tintList) {
            drawable.setTintList(tintList);
        }
        
        static void setTintMode(final Drawable drawable, final PorterDuff.Mode tintMode) {
            drawable.setTintMode(tintMode);
        }
        
        static void applyTheme(final Drawable drawable, final Resources.Theme theme) {
            drawable.applyTheme(theme);
        }
        
        static boolean canApplyTheme(final Drawable drawable) {
            return drawable.canApplyTheme();
        }
        
        static ColorFilter getColorFilter(final Drawable drawable) {
            return drawable.getColorFilter();
        }
        
        static void inflate(final Drawable drawable, final Resources resources, final XmlPullParser xmlPullParser, final AttributeSet set, final Resources.Theme theme) throws XmlPullParserException, IOException {
            drawable.inflate(resources, xmlPullParser, set, theme);
        }
        
        static void setHotspotBounds(final Drawable drawable, final int n, final int n2, final int n3, final int n4) {
            drawable.setHotspotBounds(n, n2, n3, n4);
        }
    }
    
    /**
     * Used behind API 19 checks, and getChild and unwrapInset also from the API 21 to 22
     * filter-clearing walk.
     */
    static class AutoMirroredHelper
    {
        static void setAutoMirrored(final Drawable drawable, final boolean autoMirrored) {
            drawable.setAutoMirrored(autoMirrored);
        }
        
        static boolean isAutoMirrored(final Drawable drawable) {
            return drawable.isAutoMirrored();
        }
        
        static int getAlpha(final Drawable drawable) {
            return drawable.getAlpha();
        }
        
        static Drawable getChild(final DrawableContainer.DrawableContainerState drawableContainerState, final int index) {
            return (Drawable)drawableContainerState.getChild(index);
        }
        
        static Drawable unwrapInset(final InsetDrawable insetDrawable) {
            return insetDrawable.getDrawable();
        }
    }
}
