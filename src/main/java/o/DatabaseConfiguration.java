/*
 * Wraps Android section tracing so that callers on API levels below 18 get a no-op instead of a
 * call to Trace. A static initializer also looks up hidden Trace members by reflection on API 18
 * to 28, and leaves the fields null if any lookup fails.
 */
package o;

import android.os.Build;
import android.os.Trace;

import java.lang.reflect.Method;

@Deprecated
public final class DatabaseConfiguration {

    private static Method isTagEnabledMethod;
    private static Method asyncTraceBeginMethod;
    private static Method asyncTraceEndMethod;
    private static Method traceCounterMethod;
    private static long traceTagApp;

    public static void beginSection(String label) {
        // Sections nest per thread, so each beginSection needs a matching endSection on the same
        // thread.
        if (Build.VERSION.SDK_INT >= 18) {
            Api18Impl.beginSection(label);
        }
    }


    public static void endSection() {
        if (Build.VERSION.SDK_INT >= 18) {
            Api18Impl.endSection();
        }
    }

    static {
        if (Build.VERSION.SDK_INT >= 18 && Build.VERSION.SDK_INT < 29) {
            try {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", new Class[]{Long.TYPE});
                asyncTraceBeginMethod = Trace.class.getMethod("asyncTraceBegin", new Class[]{Long.TYPE, String.class, Integer.TYPE});
                asyncTraceEndMethod = Trace.class.getMethod("asyncTraceEnd", new Class[]{Long.TYPE, String.class, Integer.TYPE});
                traceCounterMethod = Trace.class.getMethod("traceCounter", new Class[]{Long.TYPE, String.class, Integer.TYPE});
            } catch (Exception e) {
            }
        }
    }

    /**
     * The direct Trace calls sit in a separate class, so they are reached only after the SDK check
     * passes.
     */
    static class Api18Impl {
        static void beginSection(String label) {
            Trace.beginSection(label);
        }

        static void endSection() {
            Trace.endSection();
        }
    }
}
