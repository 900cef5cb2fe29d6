/*
 * Static wrappers over Android Trace; each begin must be paired with an end on the same thread.
 */
package o;

import android.os.Trace;

public final class Tracing {
    public static void beginSection(String tag) {
        Trace.beginSection(tag);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
