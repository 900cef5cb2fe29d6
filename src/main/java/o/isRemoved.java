/*
 * Reads typed attributes from a TypedArray only when the XML element being parsed declares them in
 * the Android namespace; otherwise it returns a default, null or 0. Each method first asks the
 * parser for attrName, and only when that is present does it read the TypedArray at the given
 * index. The colour helpers look at the TypedValue type: types 28 through 31 are TypedValue's
 * inline colour integer types, and other types are loaded as resource references with the theme.
 */
package o;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class isRemoved {
    /**
     * Gives inline colour data directly, or the colour loaded by getBindingAdapter.fromResource.
     * It falls back to defaultValue when the attribute is absent or that load returns null.
     */
    public static getBindingAdapter getComplexColorAttr(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String attrName, int index, int defaultValue) {
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            // Types 28 to 31 are TypedValue's colour int range, so data holds the colour value
            // itself.
            if (typedValue.type >= 28 && typedValue.type <= 31) {
                return getBindingAdapter.fromColor(typedValue.data);
            }
            getBindingAdapter complexColor = getBindingAdapter.fromResource(typedArray.getResources(), typedArray.getResourceId(index, 0), theme);
            if (complexColor != null) {
                return complexColor;
            }
        }
        return getBindingAdapter.fromColor(defaultValue);
    }

    public static ColorStateList getColorStateListAttr(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String attrName, int index) {
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme attribute that has not been resolved.
            // It cannot become a colour list here, so the method throws an exception naming the
            // index and the value.
            if (typedValue.type == 2) {
                StringBuilder sb = new StringBuilder();
                sb.append("Failed to resolve attribute at index ");
                sb.append(index);
                sb.append(": ");
                sb.append(typedValue);
                throw new UnsupportedOperationException(sb.toString());
            } else if (typedValue.type < 28 || typedValue.type > 31) {
                // Any type outside the colour int range is treated as a resource reference and
                // resolved against the theme.
                return getAbsoluteAdapterPosition.fromResource(typedArray.getResources(), typedArray.getResourceId(index, 0), theme);
            } else {
                return ColorStateList.valueOf(typedValue.data);
            }
        }
        // Unlike the colour helper above, there is no default here: null means the attribute is
        // not declared, and callers must handle it.
        return null;
    }

    public static TypedValue peekValueAttr(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName) {
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) == null) {
            return null;
        }
        // Always peeks at index 0 of the TypedArray, because this method takes no index parameter.
        return typedArray.peekValue(0);
    }

    public static boolean getBooleanAttr(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, boolean defaultValue) {
        // defaultValue is also passed to the TypedArray, so an attribute that is declared but
        // cannot be read still yields it.
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) == null ? defaultValue : typedArray.getBoolean(index, defaultValue);
    }

    public static float getFloatAttr(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, float defaultValue) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) == null ? defaultValue : typedArray.getFloat(index, defaultValue);
    }

    public static int getIntAttr(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, int defaultValue) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) == null ? defaultValue : typedArray.getInt(index, defaultValue);
    }

    public static int getResourceIdAttr(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index) {
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) == null) {
            // 0 means no resource, the same value getResourceId falls back to below.
            return 0;
        }
        return typedArray.getResourceId(index, 0);
    }

    public static String getStringAttr(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index) {
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) == null) {
            // Returns null both when the attribute is not declared and, through getString, when
            // the value cannot be read as text.
            return null;
        }
        return typedArray.getString(index);
    }
}
