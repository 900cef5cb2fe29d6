/*
 * Lets findType try several parsers on one ByteBuffer, rewinding the buffer after each parser
 * reads it.
 */
package o;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferTypeCallback implements ImageHeaderParsers.TypeReader {
    private ByteBuffer buffer;

    public ByteBufferTypeCallback(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getType(this.buffer);
        } finally {
            // Runs even when getType throws, so the next parser never starts where this one
            // stopped.
            BufferUtils.rewind(this.buffer);
        }
    }
}
