/*
 * Places an Android view at its host node's window position. The node's coordinates convert a zero
 * offset into a packed window offset, and each axis is rounded to whole pixels. The view is then
 * laid out there with its measured size.
 */
package o;

import android.view.View;

public final class LayoutPlacer {
    public static final void layoutView(final View layout, ViewHostNode hostNode) {
        LayoutPosition position = (LayoutPosition) (NodeCoordinates) hostNode.owner.coordinates;
        PackedOffset.Defaults defaults = PackedOffset.DEFAULTS;
        long offset = position.toWindowOffset(PackedOffset.Defaults.zero());
        float x = PackedOffset.getX(offset);
        // Math.round would turn NaN into 0 and silently put the view at the origin, so NaN is
        // rejected.
        if (Float.isNaN(x)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        final int round = Math.round(x);
        float y = PackedOffset.getY(offset);
        if (Float.isNaN(y)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        final int round2 = Math.round(y);
        // For example, x 10.6 and y 4.4 with a measured size of 100×50 give the bounds 11, 4, 111,
        // 54.
        layout.layout(round, round2, layout.getMeasuredWidth() + round, layout.getMeasuredHeight() + round2);
    }
}
