/*
 * Sizes a placeholder around its first helper widget, if any, and ties that widget to the
 * placeholder's edges. measure adds padding to that helper's size, raises the result to the
 * minimum size, then applies each measure-spec mode. addToSolver first adds the base equations,
 * then connects the helper's four sides to the placeholder's matching sides so the helper takes
 * the placeholder's bounds.
 */
package o;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;

public final class PlaceholderWidget extends PaddedWidget{
    @Override
    public final void measure(int widthMode, int widthSize, int heightMode, int heightSize) {
        final var left = this.paddingLeft;
        final var right = this.paddingRight;
        final var top = this.paddingTop;
        final var bottom = this.paddingBottom;
        var width = left + right;
        var height = top + bottom;
        // Only helperWidgets[0] counts, and a helper with visibility 8 adds no size.
        if (this.helperCount > 0) {
            final var childWidth = this.helperWidgets[0].mVisibility == 8 ? 0 : this.helperWidgets[0].mWidth;
            width += childWidth;
            final var childHeight = this.helperWidgets[0].mVisibility == 8 ? 0 : this.helperWidgets[0].mHeight;
            height += childHeight;
        }

        // Padding 8 plus 8 around a child 100 wide gives 116; a larger minimum width replaces it,
        // and AT_MOST 80 below would then cap it to 80.
        width = Math.max(this.getMinWidth(), width);
        height = Math.max(this.getMinHeight(), height);
        // exactly: given size, at most: capped, unspecified: measured, otherwise 0
        if (widthMode == 1073741824) {
            width = widthSize;
        } else if (widthMode == Integer.MIN_VALUE) {
            width = Math.min(width, widthSize);
        } else if (widthMode != 0) {
            width = 0;
        }

        if (heightMode == 1073741824) {
            height = heightSize;
        } else if (heightMode == Integer.MIN_VALUE) {
            height = Math.min(height, heightSize);
        } else if (heightMode != 0) {
            height = 0;
        }
        this.measuredWidth = width;
        this.measuredHeight = height;
        this.setWidth(width);
        this.setHeight(height);
        // Records whether a helper took part in this measurement.
        this.hasHelpers = this.helperCount > 0;
    }

    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        super.addToSolver(system, optimize);
        if (this.helperCount > 0) {
            final var widget = this.helperWidgets[0];
            widget.MediaSessionCompat$QueueItem$1();
            // Each helper side is bound to the same side of this placeholder.
            widget.connect(ConstraintAnchor.Type.LEFT, this, ConstraintAnchor.Type.LEFT);
            widget.connect(ConstraintAnchor.Type.RIGHT, this, ConstraintAnchor.Type.RIGHT);
            widget.connect(ConstraintAnchor.Type.TOP, this, ConstraintAnchor.Type.TOP);
            widget.connect(ConstraintAnchor.Type.BOTTOM, this, ConstraintAnchor.Type.BOTTOM);
        }
    }
}
