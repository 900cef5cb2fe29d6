/*
 * Shows one frame of a sprite sheet whose frames sit side by side in a single row. setFrameSize
 * fixes the frame dimensions, and each setFrame call crops that frame's region into its own bitmap
 * and invalidates the view. onDraw then paints the crop unscaled at the top-left corner, over the
 * image view's normal content. The cropped bitmap is recycled when the view leaves the window.
 */
package com.bp.mobile.bpme.payforfuellibrary.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SpriteSheetAnimation extends AppCompatImageView {

    private Bitmap frameBitmap;
    int frameWidth;
    int frameHeight;
    int frameNumber;


    public SpriteSheetAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpriteSheetAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /**
     * The crop starts at x = frameNumber × width and y = 0; for example, width 120, height 80 and
     * frame 3 copy the 120×80 region starting at x 360. Bitmap.createBitmap throws
     * IllegalArgumentException for a zero size or a region past the sheet's edge, so setFrameSize
     * must be called first.
     */
    private void cropFrame(int width, int height, Bitmap currentBitmap) {
        if (currentBitmap == null || currentBitmap.isRecycled()) {
            return;
        }
        try {
            frameBitmap = Bitmap.createBitmap(currentBitmap, frameNumber * width, 0, width, height);
        } catch (OutOfMemoryError e) {
            // After an out-of-memory failure no frame is kept and no redraw is requested, so
            // nothing is drawn until a later setFrame succeeds.
            frameBitmap = null;
            return;
        }
        invalidate();
    }

    public void setFrame(int frame, Bitmap bitmap) {
        frameNumber = frame;
        cropFrame(frameWidth, frameHeight, bitmap);
    }

    public void setFrameSize(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    public int getFrameNumber() {
        return frameNumber;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (frameBitmap != null && !frameBitmap.isRecycled()) {
            frameBitmap.recycle();
        }
        frameBitmap = null;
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
