/*
 * Converts a float rectangle to an Android Rect. The int casts truncate toward zero, e.g. 2.7
 * becomes 2 and -2.7 becomes -2.
 */
package o;

import android.graphics.Rect;

public final class RectConverter {
    public static final Rect toRect(FloatRect floatRect) {
        Checks.checkParameter(floatRect, "");
        return new Rect((int) floatRect.left, (int) floatRect.top, (int) floatRect.right, (int) floatRect.bottom);
    }
}
