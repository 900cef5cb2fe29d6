/*
 * Fits the viewport crop of a camera buffer onto a preview view. transform does nothing until the
 * view size is non-zero and viewPortRect, resolution and targetRotation are all set; otherwise
 * computeMatrix would throw IllegalStateException. transform takes the matrix from computeMatrix,
 * pushes the resolution rectangle through it, and turns the result into a scale and translation on
 * the view, first giving a TextureView its own rotation transform. computeMatrix maps the viewport
 * onto either the whole view or a rectangle from computeRect chosen by scaleType, rotated by
 * sensorOrientation and optionally mirrored.
 */
package app;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;
import android.view.Display;
import android.view.TextureView;
import android.view.View;
import androidx.camera.view.PreviewView;

public final class PreviewTransform {
    private static final PreviewView.ScaleType DEFAULT_SCALE_TYPE = PreviewView.ScaleType.FILL_CENTER;
    public int sensorOrientation;
    /**
     * A value of -1 means unset: transform is skipped and computeMatrix throws.
     */
    public int targetRotation;
    public Size resolution = null;
    public Rect viewPortRect = null;
    public PreviewView.ScaleType scaleType = DEFAULT_SCALE_TYPE;
    /**
     * When set, computeMatrix flips the mapping about the viewport centre.
     */
    boolean mirrored = false;

    /**
     * When i is 1, the target rectangle is mirrored horizontally inside size.
     */
    final void transform(Size size, int i, View view) {
        if (size.getHeight() != 0 && size.getWidth() != 0) {
            Rect rect = this.viewPortRect;
            if (rect != null && this.resolution != null && this.targetRotation != -1) {
                if (!(view instanceof TextureView)) {
                    Display display = view.getDisplay();
                    if (display != null) {
                        display.getRotation();
                    }
                } else {
                    TextureView textureView = (TextureView) view;
                    boolean valid = false;
                    if (this.viewPortRect != null && this.resolution != null) {
                        if (this.targetRotation != -1) {
                            valid = true;
                        }
                    }
                    if (!valid) {
                        throw new IllegalStateException((String) null);
                    }
                    RectF rectF = new RectF(0.0f, 0.0f, this.resolution.getWidth(), this.resolution.getHeight());
                    // Sets the texture's own transform over the full resolution rectangle, using
                    // the negated degree value of targetRotation.
                    textureView.setTransform(Toolbar.rectToRect(rectF, rectF, -Rotations.toDegrees(this.targetRotation)));
                }
                if (rect != null && this.resolution != null) {
                    if (this.targetRotation != -1) {
                        Matrix computeMatrix = computeMatrix(size, i);
                        RectF rectF2 = new RectF(0.0f, 0.0f, this.resolution.getWidth(), this.resolution.getHeight());
                        computeMatrix.mapRect(rectF2);
                        // Pivot at the origin makes the scale grow from the top-left corner. The
                        // translation then moves that corner onto the mapped rectangle. Layout
                        // left and top are subtracted because translation is relative to the
                        // layout position. Example: a 640x480 resolution that maps to 1280x960 at
                        // (10,20) in a view at (0,0) gives a scale of 2,2 and a translation of
                        // 10,20.
                        view.setPivotX(0.0f);
                        view.setPivotY(0.0f);
                        view.setScaleX(rectF2.width() / this.resolution.getWidth());
                        view.setScaleY(rectF2.height() / this.resolution.getHeight());
                        view.setTranslationX(rectF2.left - view.getLeft());
                        view.setTranslationY(rectF2.top - view.getTop());
                        return;
                    }
                }
                throw new IllegalStateException((String) null);
            }
        }
    }

    public final Matrix computeMatrix(Size size, int i) {
        RectF targetRect;
        Rect rect = this.viewPortRect;
        if (rect == null || this.resolution == null || this.targetRotation == -1) {
            throw new IllegalStateException((String) null);
        }
        Size rotatedSize = getRotatedSize();
        Rect rect2 = this.viewPortRect;
        RectF rectF = new RectF(rect2.left, rect2.top, rect2.right, rect2.bottom);
        // If the view already matches the rotated viewport, the target is the whole view and no
        // scale-type fitting is needed.
        if (Toolbar.sizesMatch(size, rotatedSize)) {
            targetRect = new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
        } else {
            targetRect = computeRect(size, i);
        }
        Matrix matrix = Toolbar.rectToRect(rectF, targetRect, this.sensorOrientation);
        // The pre-scale acts in viewport coordinates before the sensor rotation. After a quarter
        // turn, flipping y yields a horizontal flip on screen.
        if (this.mirrored) {
            if (Toolbar.isQuarterTurn(this.sensorOrientation)) {
                matrix.preScale(1.0f, -1.0f, this.viewPortRect.centerX(), this.viewPortRect.centerY());
            } else {
                matrix.preScale(-1.0f, 1.0f, this.viewPortRect.centerX(), this.viewPortRect.centerY());
            }
        }
        return matrix;
    }

    /**
     * FIT types place the rotated viewport wholly inside the view. FILL types fit the view inside
     * the viewport and then invert that mapping, so the viewport covers the view. Example: for a
     * 1000x500 view and a 400x400 viewport, FIT_CENTER gives (250,0)-(750,500), while FILL_CENTER
     * gives (0,-250)-(1000,750), cropping 250 pixels above and below.
     */
    private RectF computeRect(Size size, int i) {
        RectF rectF = new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
        Size rotatedSize = getRotatedSize();
        RectF rectF2 = new RectF(0.0f, 0.0f, rotatedSize.getWidth(), rotatedSize.getHeight());
        Matrix matrix = new Matrix();
        PreviewView.ScaleType type = this.scaleType;
        Matrix.ScaleToFit scaleToFit = Matrix.ScaleToFit.FILL;
        switch (type) {
            case FIT_CENTER:
            case FILL_CENTER:
                scaleToFit = Matrix.ScaleToFit.CENTER;
                break;
            case FIT_END:
            case FILL_END:
                scaleToFit = Matrix.ScaleToFit.END;
                break;
            case FIT_START:
            case FILL_START:
                scaleToFit = Matrix.ScaleToFit.START;
                break;
        }
        PreviewView.ScaleType currentType = this.scaleType;
        if (currentType == PreviewView.ScaleType.FIT_CENTER || currentType == PreviewView.ScaleType.FIT_START || currentType == PreviewView.ScaleType.FIT_END) {
            matrix.setRectToRect(rectF2, rectF, scaleToFit);
        } else {
            matrix.setRectToRect(rectF, rectF2, scaleToFit);
            matrix.invert(matrix);
        }
        matrix.mapRect(rectF2);
        // The result is mirrored about the vertical centre line. For width 1000, left 100 and
        // right 400 become left 600 and right 900.
        if (i == 1) {
            // Flip horizontally around the center of the given size
            float width = size.getWidth() / 2.0f;
            float f = width + width;
            return new RectF(f - rectF2.right, rectF2.top, f - rectF2.left, rectF2.bottom);
        }
        return rectF2;
    }

    /**
     * A quarter-turn orientation swaps the viewport's dimensions, so a 640x480 viewport becomes
     * 480x640.
     */
    private Size getRotatedSize() {
        if (Toolbar.isQuarterTurn(this.sensorOrientation)) {
            return new Size(this.viewPortRect.height(), this.viewPortRect.width());
        }
        return new Size(this.viewPortRect.width(), this.viewPortRect.height());
    }
}
