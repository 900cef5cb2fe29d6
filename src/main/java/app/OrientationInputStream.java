/*
 * Wraps a stream and passes through its first two bytes. It then emits HEADER bytes and, at
 * position 31, the orientation byte, without reading from the wrapped stream for those positions.
 * After that it continues with the rest of the wrapped stream. A position counter, advanced by
 * reads and skips, decides for each read which of these sources supplies bytes. Mark and reset are
 * not supported, since the counter cannot be rolled back.
 */
package app;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class OrientationInputStream extends FilterInputStream {
    private static final byte[] HEADER = {};
    /**
     * Output position of the orientation byte; positions from 2 up to it are produced by this
     * class.
     */
    private static final int ORIENTATION_INDEX = 31;
    /**
     * Count of bytes returned or skipped so far; it only grows.
     */
    private int position;
    private final byte orientation;

    @Override // java.io.InputStream
    public final void mark(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    @Override // java.io.InputStream
    public final void reset() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        int read;
        int i = this.position;
        // Single-byte path: position 31 returns the orientation, and position 40 reads from the
        // wrapped stream.
        if (i >= 2 && i <= ORIENTATION_INDEX) {
            if (i == ORIENTATION_INDEX) {
                read = this.orientation;
            } else {
                read = HEADER[i - 2] & 0xff;
            }
        } else {
            read = super.read();
        }
        if (read != -1) {
            this.position++;
        }
        return read;
    }

    @Override // java.io.InputStream
    public final long skip(long j) throws IOException {
        // Bytes skipped in the wrapped stream are counted in position like bytes read.
        long skip = super.skip(j);
        if (skip > 0) {
            this.position = (int) (this.position + skip);
        }
        return skip;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int min;
        int i3 = this.position;
        int i4 = ORIENTATION_INDEX;
        if (i3 > i4) {
            min = super.read(bArr, i, i2);
        } else {
            // Bulk reads stop at region borders. At position 31 only the orientation byte is
            // returned. Below 2, the call asks the wrapped stream for 2 - position bytes, so
            // position 0 reads up to 2.
            if (i3 == i4) {
                bArr[i] = this.orientation;
                min = 1;
            } else if (i3 < 2) {
                min = super.read(bArr, i, 2 - i3);
            } else {
                // Between the two regions, bytes are copied up to the orientation slot: at
                // position 10 with length 50, min(21, 50) = 21 bytes.
                min = Math.min(i4 - i3, i2);
                System.arraycopy(HEADER, this.position - 2, bArr, i, min);
            }
        }
        if (min > 0) {
            this.position += min;
        }
        return min;
    }

    public OrientationInputStream(InputStream inputStream, int i) {
        super(inputStream);
        // Accepted orientations are -1 through 8; the value is then stored as a byte.
        if (i < -1 || i > 8) {
            StringBuilder sb = new StringBuilder();
            sb.append("Cannot add invalid orientation: ");
            sb.append(i);
            throw new IllegalArgumentException(sb.toString());
        }
        this.orientation = (byte) i;
    }
}
