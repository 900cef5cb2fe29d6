package o

import androidx.compose.runtime.Composer

// Skips when nothing changed; otherwise only checks whether tracing is active
internal val WrapperLambdaFunction: (Composer, Int) -> Unit = { composer, i ->
    if ((i and 0xb) == 2 && composer.skipping) {
        // Skipping requires both the changed-bits check and composer.skipping; otherwise the else
        // branch runs without emitting anything.
        composer.skipToGroupEnd()
    } else {
        val tracer = ComposerTracing.tracer
        if (tracer != null && tracer.isTraceInProgress()) {
            // no trace event is recorded for this lambda
        }
    }
}
