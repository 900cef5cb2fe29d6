/*
 * Tells whether a Paint can draw a given string. From API 23 on it asks Paint.hasGlyph directly.
 * Earlier versions decide from text widths, and when widths are inconclusive they compare pixel
 * bounds against a reference using a reusable per-thread pair of Rects.
 */
package o;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

public final class GlyphSupport
{
    /**
     * Holding one Rect pair per thread avoids allocating on each check and keeps threads from
     * sharing mutable Rects.
     */
    private static final ThreadLocal<RectPair<Rect, Rect>> rectCache;
    
    static {
        rectCache = new ThreadLocal<RectPair<Rect, Rect>>();
    }
    
    public static boolean hasGlyph(final Paint paint, final String s) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Api23.hasGlyph(paint, s);
        }
        final int length = s.length();
        // A single whitespace character counts as drawable without being measured.
        if (length == 1 && Character.isWhitespace(s.charAt(0))) {
            return true;
        }
        final float measureText = paint.measureText("");
        final float measureText2 = paint.measureText("");
        final float measureText3 = paint.measureText(s);
        // Zero width means nothing would be drawn.
        if (measureText3 == 0.0f) {
            return false;
        }
        // For strings of more than one code point, the method returns false if the width is above
        // twice the second reference width, or if it is not below the sum of the widths of the
        // individual code points.
        if (s.codePointCount(0, s.length()) > 1) {
            if (measureText3 > measureText2 * 2.0f) {
                return false;
            }
            // Sum the widths of the single code points.
            float n = 0.0f;
            int next;
            for (int i = 0; i < length; i = next) {
                // Steps by charCount so a surrogate pair is measured as one code point; for
                // example, a two-char code point advances i by 2.
                next = Character.charCount(s.codePointAt(i)) + i;
                n += paint.measureText(s, i, next);
            }
            if (measureText3 >= n) {
                return false;
            }
        }
        // A width that differs from the first reference settles the answer as true; only an equal
        // width falls through to the bounds comparison.
        if (measureText3 != measureText) {
            return true;
        }
        final RectPair<Rect, Rect> rectPair = obtainRectPair();
        paint.getTextBounds("", 0, 2, (Rect)rectPair.first);
        paint.getTextBounds(s, 0, length, (Rect)rectPair.second);
        // Bounds that match the reference bounds give false.
        return true ^ ((Rect)rectPair.first).equals(rectPair.second);
    }
    
    private static RectPair<Rect, Rect> obtainRectPair() {
        final ThreadLocal<RectPair<Rect, Rect>> rectCache = GlyphSupport.rectCache;
        RectPair<Rect, Rect> value;
        if ((value = rectCache.get()) == null) {
            value = new RectPair<Rect, Rect>(new Rect(), new Rect());
            rectCache.set(value);
        }
        else {
            ((Rect)value.first).setEmpty();
            ((Rect)value.second).setEmpty();
        }
        return value;
    }
    
    /**
     * Keeps the API 23 call apart from the fallback path.
     */
    static class Api23
    {
        static boolean hasGlyph(final Paint paint, final String s) {
            return paint.hasGlyph(s);
        }
    }
}
