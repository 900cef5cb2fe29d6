/*
 * InputStream wrapper that passes reads, skips and close through unchanged and changes only
 * available: it reports a large fixed count until some read returns -1, then 0.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

final class EofAwareInputStream extends InputStream {
    private final InputStream wrapped;
    private int remaining;

    public EofAwareInputStream(InputStream wrapped) {
        this.wrapped = wrapped;
        // Starts at 2^30, so callers see data as available until the end of the stream is
        // observed.
        this.remaining = 1073741824;
    }

    @Override
    public final int read() throws IOException {
        int read = this.wrapped.read();
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        int read = this.wrapped.read(bArr);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        i = this.wrapped.read(bArr, i, i2);
        if (i == -1) {
            this.remaining = 0;
        }
        return i;
    }

    /**
     * Skipping to the end does not mark the end of the stream; only a read returning -1 does.
     */
    @Override
    public final long skip(long j) throws IOException {
        return this.wrapped.skip(j);
    }

    @Override
    public final int available() {
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }
}
