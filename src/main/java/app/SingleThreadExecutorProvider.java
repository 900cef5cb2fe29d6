/*
 * Each read builds a new single-thread executor from the shared thread factory, so every call
 * yields a separate executor with its own worker.
 */
package app;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorProvider implements ValueProvider {
    @Override
    public final Object read() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(ExecutorThreads.THREAD_FACTORY);
        // Applies the dependency-injection rule that a non-nullable provider must not return null,
        // throwing NullPointerException with this message.
        Objects.requireNonNull(newSingleThreadExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return newSingleThreadExecutor;
    }
}
