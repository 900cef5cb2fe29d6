/*
 * Static pass-throughs that each forward straight to one platform call. These are
 * ObjectAnimator.setAutoCancel, TypedArray.getChangingConfigurations, Drawable.createFromXmlInner,
 * themed Drawable.inflate and Resources.getValueForDensity. None adds checks or handling, so
 * nulls, IOException and XmlPullParserException reach the caller exactly as the platform raises
 * them.
 */
package o;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResourceCompat {

    public static class AnimatorHelper {
        public static void setAutoCancel(ObjectAnimator objectAnimator, boolean z) {
            objectAnimator.setAutoCancel(z);
        }
    }

    public static class DrawableInflater {
        public static int getChangingConfigurations(TypedArray typedArray) {
            return typedArray.getChangingConfigurations();
        }

        public static Drawable createFromXmlInner(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
            return Drawable.createFromXmlInner(resources, xmlPullParser, attributeSet, theme);
        }

        /**
         * The drawable is inflated in place from the parser's current element, using the theme to
         * resolve attributes.
         */
        public static void inflate(Drawable drawable, Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
            drawable.inflate(resources, xmlPullParser, attributeSet, theme);
        }
    }

    public static class ResourcesHelper {
        /**
         * Fills typedValue in place for resource id i at density i2; z is the platform's
         * resolveRefs flag.
         */
        public static void getValueForDensity(Resources resources, int i, int i2, TypedValue typedValue, boolean z) {
            resources.getValueForDensity(i, i2, typedValue, z);
        }
    }
}
