/*
 * Text view that draws a solid line under every laid-out line of text, using a paint whose color
 * and stroke width come from XML attributes read in the two-argument constructor. Bottom padding
 * is enlarged by the underline thickness so the lines have room below the text. setUnderLineColor
 * recolors the paint and redraws.
 */
package com.bp.mobile.bpme.commonlibrary.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import shared.AppResources;

public class UnderlineTextView extends AppCompatTextView {
    /**
     * Thickness and offset stay 0 when their attributes are absent, so the underline then draws
     * with zero stroke width right at the baseline.
     */
    private int underlineThickness = 0;
    private int underlineOffset = 0;
    private int underlineColor;
    private final Paint underlinePaint = new Paint();


    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        TypedArray arr = context.obtainStyledAttributes(attrs, AppResources.Styleable.UnderlineTextView);
        // The underline color falls back to the text's default color.
        underlineColor = arr.getColor(AppResources.Styleable.UnderlineTextView_underlineColor, getTextColors().getDefaultColor());
        if (arr.hasValue(AppResources.Styleable.UnderlineTextView_underlineThickness))
            underlineThickness = (int) arr.getDimension(1,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        if (arr.hasValue(AppResources.Styleable.UnderlineTextView_underlineOffset))
            underlineOffset = (int) arr.getDimension(0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        setPaint();
        arr.recycle();
    }

    /**
     * Built through this constructor alone, the view reads no underline attributes and never calls
     * setPaint, so underlinePaint keeps Paint's defaults until setUnderLineColor is called.
     */
    public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < getLineCount(); i++) {
            // Both ends add the left padding because layout line positions are measured from the
            // content's left edge, not the view's.
            float startX = getLayout().getLineLeft(i) + getPaddingLeft();
            float endX = getLayout().getLineRight(i) + getPaddingLeft();
            // With baseline 40, offset 4, thickness 6 and no top padding, the line is drawn at y = 50.
            float y = getLayout().getLineBaseline(i) + getPaddingTop() + underlineOffset + underlineThickness;
            canvas.drawLine(startX, y, endX, y, underlinePaint);
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom + underlineThickness);
    }

    public void setUnderLineColor(@ColorInt int underlineColor) {
        this.underlineColor = underlineColor;
        setPaint();
        invalidate();
    }

    /**
     * Copies the current thickness and color into the shared paint. Any change to those fields
     * shows only after this runs and the view is invalidated.
     */
    public void setPaint() {
        underlinePaint.setStrokeWidth(underlineThickness);
        underlinePaint.setColor(underlineColor);
    }
}
