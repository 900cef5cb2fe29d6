/*
 * Wraps a SurfaceHandler so its input and output surface callbacks run on a given Executor. Each
 * call posts a task that carries this wrapper and the argument.
 */
package o;

import java.util.concurrent.Executor;

public final class ExecutorSurfaceProcessor implements InternalSurfaceProcessor {
    private final Executor executor;
    final SurfaceHandler delegate;

    public ExecutorSurfaceProcessor(SurfaceHandler processor, Executor executor) {
        // A handler that is already an InternalSurfaceProcessor is refused with an
        // IllegalStateException.
        if (!(processor instanceof InternalSurfaceProcessor)) {
            this.delegate = processor;
            this.executor = executor;
            return;
        }
        throw new IllegalStateException("SurfaceProcessorInternal should always be thread safe. Do not wrap.");
    }

    @Override
    public final void onInputSurface(InputSurfaceRequest request) {
        // Returns at once, and the delegate sees the request later on an executor thread, in
        // whatever order the executor runs tasks.
        this.executor.execute(new InputSurfaceTask(this, request));
    }

    @Override
    public final void onOutputSurface(OutputSurface output) {
        this.executor.execute(new OutputSurfaceTask(this, output));
    }
}
