/*
 * Shows one frame of a horizontal sprite sheet, as SplashSheetAnimation does, except that each
 * cropped frame is recycled right after it is drawn. setWidthAndHeight fixes the frame size,
 * setFrameNumber crops frame N into frameBitmap and invalidates, and onDraw paints it once.
 */
package com.bp.mobile.bpme.commonlibrary.ui.splashscreen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SplashSwooshAnimation extends AppCompatImageView {

    private Bitmap frameBitmap;
    private int frameNumber;
    private int frameWidth;
    private int frameHeight;

    public SplashSwooshAnimation(Context context) {
        this(context, null);
    }

    public SplashSwooshAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashSwooshAnimation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

        // On a missing or recycled sheet the new frame number is still stored, but no new frame is
        // cut and frameBitmap keeps its previous value.
        if (spriteSheetBitmap == null || spriteSheetBitmap.isRecycled()) {
            return;
        }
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
        // Once recycled, later onDraw calls return early and paint nothing until setFrameNumber
        // crops a fresh frame.
        frameBitmap.recycle();
    }
}
