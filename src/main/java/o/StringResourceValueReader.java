/*
 * Holds a Retrofit instance, reader options and an executor, and is created through its Builder.
 * The Builder requires a non-null Retrofit up front. When build runs, it fills in defaults for
 * options and executor that were not set.
 */
package o;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

import retrofit2.Retrofit;

public final class StringResourceValueReader {

    private final ReaderOptions optionsBuilder;
    private final ExecutorService platformExecutor;
    private final Retrofit retrofit;

    StringResourceValueReader(Retrofit retrofit, ReaderOptions options, ExecutorService executorService) {
        this.retrofit = retrofit;
        this.optionsBuilder = options;
        this.platformExecutor = executorService;
    }

    public static final class Builder {
        @Nullable
        public ReaderOptions optionsBuilder;
        @Nullable
        private ExecutorService platformExecutor;
        private final Retrofit retrofit;

        public Builder(Retrofit retrofit) {
            // Fails fast with a NullPointerException carrying this message, rather than failing
            // later inside build.
            Objects.requireNonNull(retrofit, "retrofit == null");
            this.retrofit = retrofit;
        }

        public final StringResourceValueReader build() {
            // The default options are stored back in the builder, so a second build call reuses
            // the same options object.
            if (this.optionsBuilder == null) {
                this.optionsBuilder = ReaderOptions.create();
            }
            if (this.platformExecutor == null) {
                // The new cached thread pool is also kept in the builder, so every reader built
                // from one builder shares that executor.
                this.platformExecutor = Executors.newCachedThreadPool();
            }
            return new StringResourceValueReader(this.retrofit, this.optionsBuilder, this.platformExecutor);
        }
    }
}
