package o;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that lets the view handle every event itself.
 */
final class PassThroughTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Always returns false, so the touch event is never consumed here
        return false;
    }
}
