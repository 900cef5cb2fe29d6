// Stand-in for com.iarcuschin.simpleratingbar.SimpleRatingBar (a star rating-bar view; the library is not served by
// the registry): the members the app calls, under the field names the app's code reads them by.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A row of five stars: a tap sets the rating (whole stars) unless the bar is an indicator only. */
public class SimpleRatingBar extends View {
    /** Told of each change of the rating, and whether the user made it. */
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;

    /** The rating (0 to 5). */
    public float RemoteActionCompatParcelizer_3;
    /** Read only: shows the rating, takes no taps. */
    public boolean read_3;
    private int borderColor;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return RemoteActionCompatParcelizer_3;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        RemoteActionCompatParcelizer_3 = Math.max(0f, Math.min(STARS, rating));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, RemoteActionCompatParcelizer_3, fromUser);
        }
    }

    public void setIndicator(boolean indicator) {
        read_3 = indicator;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (read_3 || !isEnabled() || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setRating((float) Math.ceil(event.getX() * STARS / getWidth()), true);
        }
        return true;
    }
}
