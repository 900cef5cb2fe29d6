/*
 * Computes how far an ellipsized line of an Android text layout must shift so that it fits inside
 * the layout width. The left variant handles left-to-right paragraphs whose line starts at a
 * negative x. The right variant handles right-to-left paragraphs whose line ends past the width.
 * Both return 0 for any other line.
 */
package o;

import android.graphics.Paint;
import android.text.Layout;

public final class EllipsisOffsets {
    public static final float getLeftEllipsisOffset(Layout layout, int i, Paint paint) {
        float lineLeft = layout.getLineLeft(i);
        if (!LayoutLines.isLineEllipsized(layout, i) || layout.getParagraphDirection(i) != 1 || !(lineLeft < 0.0f)) {
            return 0.0f;
        }
        // Width kept on screen: the text from the line's left edge up to where the ellipsis
        // starts, plus one measured ellipsis character.
        float measureText = paint.measureText("\u2026") + (layout.getPrimaryHorizontal(layout.getLineStart(i) + layout.getEllipsisStart(i)) - lineLeft);
        if (layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER) {
            // Centered lines shift by the overflow plus half the spare width; with lineLeft -20,
            // width 100 and measureText 60, the result is 20 + 20 = 40, or 20 + 40 = 60 when not
            // centered.
            return Math.abs(lineLeft) + ((((float) layout.getWidth()) - measureText) / 2.0f);
        }
        return Math.abs(lineLeft) + (((float) layout.getWidth()) - measureText);
    }

    public static final float getRightEllipsisOffset(Layout layout, int i, Paint paint) {
        if (!LayoutLines.isLineEllipsized(layout, i)) {
            return 0.0f;
        }
        int paragraphDirection = layout.getParagraphDirection(i);
        if (paragraphDirection != -1 || !(((float) layout.getWidth()) < layout.getLineRight(i))) {
            return 0.0f;
        }
        float primaryHorizontal = layout.getPrimaryHorizontal(layout.getLineStart(i) + layout.getEllipsisStart(i));
        float lineRight = layout.getLineRight(i) - primaryHorizontal;
        float measureText = lineRight + paint.measureText("\u2026");
        if (layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER) {
            // The result is negative, meaning a shift to the left; with width 100, lineRight 130
            // and measureText 60, centered gives -30 - 20 = -50, otherwise -30 - 40 = -70.
            return (((float) layout.getWidth()) - layout.getLineRight(i)) - ((((float) layout.getWidth()) - measureText) / 2.0f);
        }
        return (((float) layout.getWidth()) - layout.getLineRight(i)) - (((float) layout.getWidth()) - measureText);
    }
}
