/*
 * Reads and sets a CompoundButton's button tint list, tint mode and button drawable across
 * platform levels. Each public method checks Build.VERSION.SDK_INT and, where the platform method
 * exists, calls it through the nested Api21Impl or Api23Impl holder. On older levels, tinting is
 * forwarded to buttons that implement TintableButton, and the drawable is read by reflection. The
 * reflected Field and its fetched flag are static and shared by all calls, so the field lookup
 * result is cached after the first attempt.
 */
package app;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.CompoundButton;

import java.lang.reflect.Field;

public final class ButtonTintHelper {
    /**
     * Cached reflective handle to the private drawable field. It stays null if the lookup failed
     * or a read was refused, and in that case getButtonDrawable returns null.
     */
    private static Field buttonDrawableField = null;
    /**
     * Set after the first lookup attempt whether or not the field was found, so a missing field is
     * not looked up again.
     */
    private static boolean fieldFetched = false;

    static class Api21Impl {
        static void setTint(CompoundButton compoundButton, ColorStateList colorStateList) {
            compoundButton.setButtonTintList(colorStateList);
        }

        static ColorStateList getTint(CompoundButton compoundButton) {
            return compoundButton.getButtonTintList();
        }

        static void setMode(CompoundButton compoundButton, PorterDuff.Mode mode) {
            compoundButton.setButtonTintMode(mode);
        }
    }

    static class Api23Impl {
        static Drawable getDrawable(CompoundButton compoundButton) {
            return compoundButton.getButtonDrawable();
        }
    }

    public static void setTintList(CompoundButton compoundButton, ColorStateList colorStateList) {
        if (Build.VERSION.SDK_INT >= 21) {
            Api21Impl.setTint(compoundButton, colorStateList);
        } else if (compoundButton instanceof TintableButton) {
            ((TintableButton) compoundButton).setSupportButtonTintList(colorStateList);
        }
    }

    public static ColorStateList getTintList(CompoundButton compoundButton) {
        if (Build.VERSION.SDK_INT >= 21) {
            return Api21Impl.getTint(compoundButton);
        }
        // Below API 21 only buttons implementing TintableButton report a tint; any other button
        // yields null.
        if (compoundButton instanceof TintableButton) {
            return ((TintableButton) compoundButton).getSupportButtonTintList();
        }
        return null;
    }

    public static void setTintMode(CompoundButton compoundButton, PorterDuff.Mode mode) {
        if (Build.VERSION.SDK_INT >= 21) {
            Api21Impl.setMode(compoundButton, mode);
        } else if (compoundButton instanceof TintableButton) {
            ((TintableButton) compoundButton).setSupportButtonTintMode(mode);
        }
    }

    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Api23Impl.getDrawable(compoundButton);
        }
        // Older platforms only expose the drawable through a private field.
        if (!fieldFetched) {
            try {
                Field declaredField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField = declaredField;
                // setAccessible lets field.get below read the private value.
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
            }
            fieldFetched = true;
        }
        Field field = buttonDrawableField;
        if (field != null) {
            try {
                return (Drawable) field.get(compoundButton);
            } catch (IllegalAccessException unused2) {
                // Dropping the cached field makes this call and every later call return null
                // without retrying, because fieldFetched stays true.
                buttonDrawableField = null;
            }
        }
        return null;
    }
}
