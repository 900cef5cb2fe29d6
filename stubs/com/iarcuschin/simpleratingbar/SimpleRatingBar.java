// Stand-in (not the app's code): com.iarcuschin.simpleratingbar's SimpleRatingBar (a star rating view; no registry
// serves it), with the members the app calls under the names it calls them: the rating (RemoteActionCompatParcelizer_3)
// and the indicator (read-only) state (read_3) as fields.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Five stars; a tap sets the rating to the star under it (unless the bar is an indicator). */
public class SimpleRatingBar extends View {
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;
    /** The rating, 0 to 5. */
    public float RemoteActionCompatParcelizer_3;
    /** Whether the bar only shows its rating (the user cannot change it). */
    public boolean read_3;
    private int borderColor = 0xFF009900;
    private OnRatingBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        RemoteActionCompatParcelizer_3 = Math.max(0f, Math.min(STARS, rating));
        invalidate();
        if (listener != null) listener.onRatingChanged(this, RemoteActionCompatParcelizer_3, fromUser);
    }

    public float getRating() {
        return RemoteActionCompatParcelizer_3;
    }

    public void setIndicator(boolean indicator) {
        read_3 = indicator;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (read_3 || getWidth() == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setRating((float) Math.ceil(event.getX() * STARS / getWidth()), true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getWidth() / (float) STARS;
        for (int i = 0; i < STARS; i++) {
            paint.setStyle(i < Math.round(RemoteActionCompatParcelizer_3) ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(borderColor);
            canvas.drawCircle(size * i + size / 2, getHeight() / 2f, Math.min(size, getHeight()) / 3, paint);
        }
    }
}
