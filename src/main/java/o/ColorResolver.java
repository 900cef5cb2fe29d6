/*
 * Resolves colors from a Context's theme attributes, including a disabled-state color taken from a
 * state list or derived with the theme's disabledAlpha, and checks that a theme declares a
 * required attribute. The single-attribute lookups share one static one-element array as the
 * attribute list, writing the requested attribute into it before each obtain. TypedValue scratch
 * objects are kept per thread.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

public final class ColorResolver {
    static final int[] CHECKED_STATE_SET;
    static final int[] DISABLED_STATE_SET;
    static final int[] EMPTY_STATE_SET;
    static final int[] FOCUSED_STATE_SET;
    static final int[] PRESSED_STATE_SET;
    private static final int[] TEMP_ARRAY;
    private static final ThreadLocal<TypedValue> TYPED_VALUE;

    static {
        DISABLED_STATE_SET = new int[] { -16842910 };
        FOCUSED_STATE_SET = new int[] { 16842908 };
        PRESSED_STATE_SET = new int[] { 16842919 };
        CHECKED_STATE_SET = new int[] { 16842912 };
        EMPTY_STATE_SET = new int[0];
        TEMP_ARRAY = new int[1];
        TYPED_VALUE = new ThreadLocal<TypedValue>();
    }

    /**
     * Reads the attribute as a plain color.
     */
    public static int getThemeAttrColor(final Context context, final int n) {
        ColorResolver.TEMP_ARRAY[0] = n;
        final TintTypedArray obtain = TintTypedArray.obtain(context, null, ColorResolver.TEMP_ARRAY);
        try {
            // The default 0 is returned when the attribute holds no color.
            return obtain.typedArray.getColor(0, 0);
        }
        finally {
            // Recycling in finally releases the typed array even if the lookup throws.
            obtain.typedArray.recycle();
        }
    }

    /**
     * Returns the attribute's color state list, read through TintTypedArray.
     */
    public static ColorStateList resolveColorStateList(final Context context, final int n) {
        ColorResolver.TEMP_ARRAY[0] = n;
        final TintTypedArray obtain = TintTypedArray.obtain(context, null, ColorResolver.TEMP_ARRAY);
        try {
            return obtain.getColorStateList(0);
        }
        finally {
            obtain.typedArray.recycle();
        }
    }

    /**
     * Returns the disabled-state color of the given theme attribute, falling back to
     * the plain color with the theme's disabled alpha applied.
     */
    public static int getDisabledThemeAttrColor(final Context context, final int n) {
        final ColorStateList colorStateList = resolveColorStateList(context, n);
        // A stateful list answers directly with its disabled-state color, falling back to its
        // default color when no state matches.
        if (colorStateList != null && colorStateList.isStateful()) {
            return colorStateList.getColorForState(ColorResolver.DISABLED_STATE_SET, colorStateList.getDefaultColor());
        }
        // The TypedValue is created once per thread and then reused by later calls on that thread.
        TypedValue typedValue = ColorResolver.TYPED_VALUE.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            ColorResolver.TYPED_VALUE.set(typedValue);
        }
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
        final float disabledAlpha = typedValue.getFloat();
        final int color = getThemeAttrColor(context, n);
        // The disabled alpha scales the color's own alpha and keeps RGB; for example alpha 255
        // with disabledAlpha 0.5 gives round(127.5) = 128.
        return ColorHelper.setAlphaComponent(color, Math.round(Color.alpha(color) * disabledAlpha));
    }

    public static void checkTheme(final Context context) {
        final TypedArray typedArray = context.obtainStyledAttributes(ResourceIds.Styleable.THEME);
        try {
            // A missing attribute throws, and the finally block still recycles the array.
            if (!typedArray.hasValue(ResourceIds.Styleable.THEME_CHECKED_ATTR)) {
                throw new IllegalArgumentException("The theme of this context lacks a required attribute.");
            }
        }
        finally {
            typedArray.recycle();
        }
    }
}
