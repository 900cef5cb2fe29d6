/*
 * Plain AppCompatButton whose only addition is the default-behavior annotation, so inside a
 * CoordinatorLayout it gets MoveUpBehavior unless another behavior is set, which lifts it and pads
 * its top while a Snackbar is shown.
 */
package com.bp.mobile.bpme.commonlibrary.utils.snackbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

@CoordinatorLayout.DefaultBehavior(value = MoveUpBehavior.class)
public class MoveUpButton extends androidx.appcompat.widget.AppCompatButton {
    public MoveUpButton(Context context) {
        super(context);
    }

    public MoveUpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveUpButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
