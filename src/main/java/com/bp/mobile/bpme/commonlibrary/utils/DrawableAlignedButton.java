/*
 * Draws a button's text and one icon as a single horizontally centred group, with the icon placed
 * 20 px to the right of the text. The icon comes only from the left drawable passed to
 * setCompoundDrawablesWithIntrinsicBounds, which keeps it in its own fields rather than passing it
 * to the superclass. onDraw then paints the text and the icon directly with its own TextPaint and
 * skips the inherited text drawing.
 */
package com.bp.mobile.bpme.commonlibrary.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import internal.CommonLibraryResources;

public class DrawableAlignedButton extends AppCompatButton {

    private Drawable icon;
    private int iconWidth;
    private int iconHeight;
    private TextPaint textPaint;

    private final Rect textBounds = new Rect();
    private int textColor;

    public DrawableAlignedButton(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public DrawableAlignedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public DrawableAlignedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * Text colour stays 0, fully transparent, when there are no attributes or the colour attribute
     * is absent.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        textPaint = new TextPaint();
        if (attrs != null) {
            final TypedArray my_attrs = getContext().obtainStyledAttributes(attrs,
                    CommonLibraryResources.Styleable.DrawableAlignedButton, defStyle, 0);
            // The text attribute, when present, is shown upper-cased.
            String attrText = my_attrs.getString(CommonLibraryResources.Styleable.DrawableAlignedButton_text);
            if (attrText != null) {
                setText(attrText.toUpperCase());
            }
            textColor = my_attrs.getColor(CommonLibraryResources.Styleable.DrawableAlignedButton_textColor, 0);
            my_attrs.recycle();
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // A null left drawable keeps the previous icon; top, right and bottom are ignored.
        if (left == null) {
            return;
        }
        // Bounds start at the origin because onDraw translates the canvas to the icon's position
        // before drawing.
        left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
        this.icon = left;
        this.iconWidth = left.getIntrinsicWidth();
        this.iconHeight = left.getIntrinsicHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();
        int iconWidth = this.iconWidth;
        final int startPadding = 20;
        final int px = 14;
        textPaint.setAntiAlias(true);
        float spSize;
        // Size is 14 times the display density, e.g. 42 px at density 3.0.
        spSize = getResources().getDisplayMetrics().density * px;
        textPaint.setTextSize(spSize);
        textPaint.setColor(textColor);
        int textWidth = (int) textPaint.measureText(getText().toString());
        textPaint.getTextBounds(getText().toString(), 0, getText().length(), textBounds);
        int textHeight = textBounds.height();
        String text = this.getText().toString();
        // Centres text, gap and icon together: width 300, icon 24 and text 100 give x = 150 - 72 =
        // 78, so the icon starts at 198 and ends at 222.
        int x = (width / 2) - ((iconWidth + textWidth + startPadding) / 2);
        int y = (height / 2) + (textHeight / 2);
        canvas.drawText(text, x, y, textPaint);
        int iconX = x + (textWidth) + startPadding;
        // Save and restore keep the translation from affecting later drawing.
        canvas.save();
        canvas.translate(iconX, height / 2 - iconHeight / 2);
        if (icon != null) {
            icon.draw(canvas);
        }
        canvas.restore();
    }
}
