/*
 * Displays one frame of a horizontal sprite sheet. The caller sets the frame size once with
 * setWidthAndHeight. Each setFrameNumber call then cuts that frame out of the sheet into
 * frameBitmap and invalidates. onDraw paints the cut frame unscaled at the view's top-left, over
 * whatever the image view itself draws.
 */
package com.bp.mobile.bpme.commonlibrary.ui.splashscreen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SplashSheetAnimation extends AppCompatImageView {

    private Bitmap frameBitmap;
    private int frameNumber;
    private int frameWidth;
    private int frameHeight;

    public SplashSheetAnimation(Context context) {
        this(context, null);
    }

    public SplashSheetAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashSheetAnimation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the will-not-draw flag so onDraw runs for this view.
        setWillNotDraw(false);
    }

    public void setWidthAndHeight(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    public void setFrameNumber(int frameNumber, Bitmap spriteSheetBitmap) {
        this.frameNumber = frameNumber;

        int width = frameWidth;
        int height = frameHeight;

        if (spriteSheetBitmap == null || spriteSheetBitmap.isRecycled()) {
            return;
        }
        // Frames sit side by side in one row. With width 200 and frame 3 the crop starts at x =
        // 600, so the sheet must be at least 800 pixels wide and height pixels tall.
        frameBitmap = Bitmap.createBitmap(spriteSheetBitmap, this.frameNumber * width, 0, width, height);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frameBitmap == null || frameBitmap.isRecycled()) {
            return;
        }

        canvas.drawBitmap(frameBitmap, 0, 0, null);
    }
}
