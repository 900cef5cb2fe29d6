/*
 * Provides two helpers that read data from a ComposeRecorder. When composition tracing is active,
 * each first passes its source-location string to checkNotNull.
 */
package o;

public final class CompositionHelper {
    public static final int getInfo(ComposeRecorder composer) {
        CompositionTracer tracer = CompositionTracing.tracer;
        // The tracer may be null, so the string check runs only when one exists and reports a
        // trace in progress.
        if ((tracer != null && tracer.isTraceInProgress() ? 1 : 0) != 0) {
            AnalyticsDatabase_Impl.checkNotNull("androidx.compose.runtime.<get-currentCompositeKeyHash> (Composables.kt:224)", "");
        }
        return composer.getCompoundKeyHash();
    }

    public static final CompositionParent getDebugString(ComposeRecorder composer) {
        // startGroup and endGroup bracket buildContext with a fixed group key; the group must be
        // ended before the context is returned.
        composer.startGroup(-1165786124);
        CompositionTracer tracer = CompositionTracing.tracer;
        if ((tracer != null && tracer.isTraceInProgress() ? 1 : 0) != 0) {
            AnalyticsDatabase_Impl.checkNotNull("androidx.compose.runtime.rememberCompositionContext (Composables.kt:486)", "");
        }
        CompositionParent compositionContext = composer.buildContext();
        composer.endGroup();
        return compositionContext;
    }
}
