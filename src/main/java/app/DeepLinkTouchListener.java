/*
 * One shared touch listener that passes each motion event to TouchHost.access$3300 and returns
 * that result as whether the touch was consumed.
 */
package app;

import android.view.MotionEvent;
import android.view.View;

public final class DeepLinkTouchListener implements View.OnTouchListener {
    public static final DeepLinkTouchListener INSTANCE = new DeepLinkTouchListener();

    private DeepLinkTouchListener() {
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return TouchHost.access$3300(motionEvent);
    }
}
