package com.bp.mobile.bpme.commonlibrary.utils.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import androidx.core.view.ViewCompat;

/**
 * Moves the attached view up while a {@link Snackbar} is shown and restores it
 * once the Snackbar is removed.
 */
public class MoveUpBehavior extends CoordinatorLayout.Behavior<View> {
    private int[] originalPadding;

    public MoveUpBehavior() {
    }

    public MoveUpBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only Snackbar layouts trigger the callbacks below.
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View
            dependency) {
        // Snackbar height 120 at translation 0 gives -120. Min with 0 means the child never moves
        // down.
        float translationY = Math.min(0, ViewCompat.getTranslationY(dependency) - dependency.getHeight());
        // Stops a running restore animation so it cannot override this position.
        ViewCompat.animate(child).cancel();
        ViewCompat.setTranslationY(child, translationY);
        // Top padding grows by the shift (e.g. 120 for -120), so a content view's top stays in
        // place while its bottom rises; the child's own padding is kept and restored on removal.
        if (originalPadding == null) {
            originalPadding = new int[]{child.getPaddingLeft(), child.getPaddingTop(),
                    child.getPaddingRight(), child.getPaddingBottom()};
        }
        child.setPadding(originalPadding[0], originalPadding[1] - Math.round(translationY),
                originalPadding[2], originalPadding[3]);

        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        if (originalPadding != null) {
            child.setPadding(originalPadding[0], originalPadding[1], originalPadding[2], originalPadding[3]);
            originalPadding = null;
        }
        ViewCompat.animate(child).translationY(0f).start();
    }
}
