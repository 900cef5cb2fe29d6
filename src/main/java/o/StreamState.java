/*
 * Holds an input stream and a byte buffer of the given size, plus position counters and flags for
 * other code to update.
 */
package o;

import java.io.InputStream;

final class StreamState {
    final InputStream stream;
    final byte[] buffer;

    int offset = 0;
    int limit = 0;
    int readPosition = 0;
    int writePosition = 0;
    boolean eof = false;
    boolean flag = false;

    public StreamState(InputStream stream, int size) {
        this.stream = stream;
        buffer = new byte[size];
    }
}
