/*
 * Turns any File into a ByteBuffer load. The factory builds a loader, and the loader pairs an
 * ObjectKey of the file with a fetcher. The fetcher reads the file through ByteBufferUtil and
 * reports either the buffer or the IOException to the callback.
 */
package o;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A simple model loader for fetching the {@link java.nio.ByteBuffer} containing the data in a given {@link File}.
 */
public final class FileByteBufferLoader implements ModelLoader<File, ByteBuffer> {

    @Override
    public final LoadData<ByteBuffer> buildLoadData(File model, int width, int height, Options options) {
        // Width, height and options are ignored, so the key and the data depend only on the file.
        return new LoadData<>(new ObjectKey(model), new FileByteBufferFetcher(model));
    }

    @Override
    public final boolean handles(File model) {
        // Accepts every File without checking that it exists or is readable.
        return true;
    }

    /**
     * The default factory for {@link FileByteBufferLoader}s.
     */
    public static final class Factory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        public final ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
            return new FileByteBufferLoader();
        }
    }

    /**
     * Fetches <code>ByteBuffer</code>s from local storage for a given file.
     */
    static final class FileByteBufferFetcher implements DataFetcher<ByteBuffer> {

        private final File file;

        FileByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super ByteBuffer> callback) {
            ByteBuffer result;
            try {
                result = ByteBufferUtil.fromFile(file);
            } catch (IOException e) {
                callback.onLoadFailed(e);
                // Returning here keeps the callback from receiving both a failure and data.
                return;
            }
            callback.onDataReady(result);
        }

        /**
         * The fetcher holds nothing open after loading, so cleanup and cancel have no work, and a
         * started load runs to completion.
         */
        @Override
        public final void cleanup() {
            // Do nothing.
        }

        @Override
        public final void cancel() {
            // Do nothing.
        }

        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
