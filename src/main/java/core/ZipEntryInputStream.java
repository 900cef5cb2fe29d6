package core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads ZIP entries one after another; remaining counts the current entry's unread data bytes.
 */
final class ZipEntryInputStream extends FilterInputStream {
    long remaining;
    private final HeaderRecorder recorder;
    private byte[] buffer;
    boolean eof;
    boolean matched;
    
    ZipEntryInputStream(InputStream stream) {
        super(stream);
        this.recorder = new HeaderRecorder();
        this.buffer = new byte[4096];
        this.eof = false;
        this.matched = false;
    }
    
    // Reads up to length bytes into the buffer (with one retry) and hands them to the recorder.
    private final boolean fillBuffer(int length) throws IOException {
        byte[] myBuffer;
        myBuffer = this.buffer;
        int offset = 0;
        int firstRead = Math.max(0, super.read(myBuffer, offset, length));
        // A short first read gets one more read for the missing bytes; if that is still short,
        // only the first read's bytes are recorded and false is returned.
        if(firstRead != length) {
            int missing = length - firstRead;
            if(Math.max(offset, super.read(this.buffer, firstRead, missing)) != missing) {
                this.recorder.write(this.buffer, offset, firstRead);
                return false;
            }
        }

        this.recorder.write(this.buffer, offset, length);
        return true;
    }

    @Override  // java.io.FilterInputStream
    public final int read(byte[] bytes) throws IOException {
        return this.read(bytes, 0, bytes.length);
    }

    final ZipEntryInfo getNextEntry() throws IOException {
        int bytesRead;
        // Skip whatever is left of the current entry's data.
        if(this.remaining > 0) {
            do {
                bytesRead = this.read(this.buffer, 0, this.buffer.length);
            }
            while(bytesRead != -1);
        }

        // Once the end marker or end of stream is seen, no further headers are parsed.
        if(!this.eof && !this.matched) {
            // Fixed-size part of the header comes first.
            if(!this.fillBuffer(30)) {
                this.eof = true;
                return this.recorder.toEntry();
            }

            ZipEntryInfo header = this.recorder.toEntry();
            if(header.isEndMarker()) {
                this.matched = true;
                return header;
            }

            // A size of 2^32 - 1 is rejected instead of being read as an entry.
            if(header.getSize() == 4294967295L) {
                throw new LoyaltyCardProvisionedRequest("Files bigger than 4GiB are not supported.");
            }

            // Grow the buffer so the variable-length part of the header fits.
            int variableLength = this.recorder.headerLength - 30;
            int newLength = this.buffer.length;
            // Doubles from the current size, e.g. 4096 with 10000 variable bytes grows to 8192,
            // then 16384.
            if(((long)variableLength) > ((long)newLength)) {
                do {
                    newLength += newLength;
                }
                while(newLength < variableLength);

                this.buffer = Arrays.copyOf(this.buffer, newLength);
            }

            if(!this.fillBuffer(variableLength)) {
                this.eof = true;
                return this.recorder.toEntry();
            }

            ZipEntryInfo entry = this.recorder.toEntry();
            // Later data reads are capped at this size.
            this.remaining = entry.getSize();
            return entry;
        }

        // Every call after eof or matched is set returns a new entry built with -1 values.
        return new LDToastsCache$$ExternalSyntheticLambda3(null, -1, -1, false, false, null);
    }

    @Override  // java.io.FilterInputStream
    public final int read(byte[] target, int offset, int length) throws IOException {
        if(this.remaining > 0) {
            if(this.eof) {
            }
            else {
                long available = this.remaining;
                byte[] destination = target;
                int start = offset;
                // count fits an int because it never exceeds length.
                int count = ((int)Math.min(available, ((long)length)));
                offset = Math.max(0, super.read(destination, start, count));
                this.remaining -= ((long)offset);
                // A zero-byte read ends this stream, so later reads return -1.
                if(offset == 0) {
                    this.eof = true;
                    return offset;
                }

                return offset;
            }
        }

        // -1 once the entry is fully read or the stream has ended.
        return -1;
    }
}
