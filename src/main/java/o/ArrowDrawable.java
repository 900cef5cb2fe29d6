/*
 * Draws a stroked three-line glyph in a single Path: a horizontal bar centred on the bounds and
 * two arms that start at the bar's left end. The arms' angle and their gap from the bar follow the
 * public progress field, which runs from 0 to 1. draw reads progress on every call. Alpha and
 * colour filter are applied to the one shared Paint.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ArrowDrawable extends Drawable {
    private static final float ANGLE = ((float) Math.toRadians(45.0d));
    private float barLength;
    private float gap;
    private int intrinsicSize;
    private Paint paint = new Paint();
    private Path path = new Path();
    public float progress;
    private int padding;
    private boolean flip;
    private float headLength;
    public boolean spin;
    private float strokeOffset;
    private float size;

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Every coefficient multiplied by progress here is zero, and sqrt and round are zero as
        // well. So the bar is barLength long and each arm is barLength long at angle
        // ANGLE*progress, e.g. 22.5 degrees at progress 0.5.
        float sqrt = (float) Math.sqrt((double) 0.0f);
        float f = this.barLength + (this.progress * 0.0f);
        float round = (float) Math.round(0.0f + (this.progress * 0.0f));
        float radians = 0.0f + (ANGLE * this.progress);
        double d = (double) ((sqrt * this.progress) + this.barLength);
        double d2 = (double) radians;
        // Arm end offsets are rounded to whole pixels. With barLength 20 at progress 1, cos 45 and
        // sin 45 times 20 are about 14.14, so each arm ends at (14, ±14) from its start.
        float round2 = (float) Math.round(d * Math.cos(d2));
        float round3 = (float) Math.round(Math.sin(d2) * d);
        // rewind clears the reused Path but keeps its storage, so each frame does not allocate a
        // new path.
        this.path.rewind();
        float strokeWidth = this.strokeOffset + this.paint.getStrokeWidth();
        // Arms start strokeWidth (plus strokeOffset) above and below the bar at progress 0. That
        // gap shrinks linearly and reaches 0 at progress 1, when the arms meet the bar's end.
        float offset = strokeWidth + (this.progress * (-0.0f - strokeWidth));
        float f2 = (-f) / 2.0f;
        this.path.moveTo(f2 + round, 0.0f);
        this.path.rLineTo(f - (round * 2.0f), 0.0f);
        this.path.moveTo(f2, offset);
        this.path.rLineTo(round2, round3);
        this.path.moveTo(f2, -offset);
        this.path.rLineTo(round2, -round3);
        this.path.close();
        canvas.save();
        float strokeWidth2 = this.paint.getStrokeWidth();
        // The path is drawn around y = 0, so this moves it to the horizontal centre and a
        // stroke-aware height. For height 48 and stroke 4: (48 - 12) / 4 = 9, times 2 is 18, plus
        // 6 gives 24.
        canvas.translate((float) bounds.centerX(), (((float) (((int) (((float) bounds.height()) - (3.0f * strokeWidth2))) / 4)) * 2.0f) + 0.0f + (1.5f * strokeWidth2));
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }

    @Override
    public final void setAlpha(int i) {
        // Invalidates only when the alpha actually changes, which avoids redundant redraws.
        if (i != this.paint.getAlpha()) {
            this.paint.setAlpha(i);
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the paint's alpha can be lowered below opaque.
        return -3;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.intrinsicSize;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.intrinsicSize;
    }
}
