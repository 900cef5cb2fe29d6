/*
 * Stateless singleton touch listener that reports a touch as handled only when it is a move event,
 * so every bound switch can share the one instance.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public final class AttributionTouchListener implements View.OnTouchListener {
    public static final AttributionTouchListener INSTANCE = new AttributionTouchListener();

    private AttributionTouchListener() {
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return AttributionSwitchViewHolder.isMoveEvent(motionEvent);
    }
}
