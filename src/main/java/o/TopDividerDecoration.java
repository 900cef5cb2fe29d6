/*
 * Draws a drawable as a horizontal divider between RecyclerView rows. getItemOffsets reserves the
 * drawable's intrinsic height above each item except the one at adapter position 0. onDraw paints
 * the drawable in that gap below each visible child except the last, spanning the width inside the
 * padding.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TopDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable RemoteActionCompatParcelizer;

    public TopDividerDecoration(Drawable drawable) {
        this.RemoteActionCompatParcelizer = drawable;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Adapter position 0 gets no top gap, so no divider is reserved above the first row.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            return;
        }
        rect.top = this.RemoteActionCompatParcelizer.getIntrinsicHeight();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth();
        int paddingRight = recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        // Stops one short of childCount so no divider is drawn under the last visible child; with
        // zero or one children the loop does not run.
        for (int i = 0; i < childCount - 1; i++) {
            View childAt = recyclerView.getChildAt(i);
            // The divider starts just below the child's bottom margin; for example, bottom 200 and
            // margin 8 place it from 208 to 208 plus the intrinsic height.
            int bottom = childAt.getBottom() + ((RecyclerView.LayoutParams) childAt.getLayoutParams()).bottomMargin;
            this.RemoteActionCompatParcelizer.setBounds(paddingLeft, bottom, width - paddingRight, this.RemoteActionCompatParcelizer.getIntrinsicHeight() + bottom);
            this.RemoteActionCompatParcelizer.draw(canvas);
        }
    }
}
