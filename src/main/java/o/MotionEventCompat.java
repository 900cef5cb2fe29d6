/*
 * Checks that a motion event's source carries every bit of a given source mask.
 */
package o;

import android.view.MotionEvent;

public final class MotionEventCompat {
    public static boolean isFromSource(MotionEvent motionEvent, int source) {
        return (motionEvent.getSource() & source) == source;
    }
}
