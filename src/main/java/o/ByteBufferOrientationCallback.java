/*
 * Lets findOrientation try several parsers on one ByteBuffer by handing each parser the buffer and
 * the byte pool, then rewinding the buffer.
 */
package o;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferOrientationCallback implements ImageHeaderParsers.OrientationReader {
    private ByteBuffer buffer;
    private ByteArrayPool points;

    public ByteBufferOrientationCallback(ByteBuffer byteBuffer, ByteArrayPool pool) {
        this.buffer = byteBuffer;
        this.points = pool;
    }

    @Override
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getOrientation(this.buffer, this.points);
        } finally {
            // Sits in finally so the buffer is rewound even when the parser throws, and the next
            // parser reads from the rewound buffer.
            BufferUtils.rewind(this.buffer);
        }
    }
}
