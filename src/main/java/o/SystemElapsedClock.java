/*
 * Clock that reports Android's milliseconds since boot, including time spent asleep.
 */
package o;

import android.os.SystemClock;

public final class SystemElapsedClock implements Clock {
    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
