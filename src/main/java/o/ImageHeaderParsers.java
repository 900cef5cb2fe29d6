/*
 * Asks each parser in list order for an image type or an EXIF-style orientation, and the first
 * real answer wins. The stream variants make the stream mark-capable, mark it, and reset it after
 * each parser so that every parser sees the same starting bytes. ByteBuffer and file sources plug
 * into findType and findOrientation through the TypeReader and OrientationReader callbacks.
 */
package o;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ImageHeaderParsers {

    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, InputStream inputStream, ByteArrayPool pool) throws IOException {
        // A null stream yields UNKNOWN without consulting any parser.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The stream is wrapped only when it cannot mark. A stream that can mark is used as it is.
        if (!inputStream.markSupported()) {
            inputStream = new PooledBufferedInputStream(inputStream, pool);
        }
        // Parsers may read up to 5 MiB before the stream is reset for the next one.
        inputStream.mark(5242880);
        // An effectively final copy is needed because inputStream may have been reassigned and the
        // anonymous class captures it.
        InputStream markedStream = inputStream;
        return findType(list, new TypeReader() {
            @Override
            public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    // The reset runs even when the parser throws, so the stream is back at the
                    // mark.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * One attempt against one parser. Implementations restore their source afterwards so the next
     * parser can read it from the start.
     */
    static interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Example: for parsers [A, B, C], if A returns UNKNOWN and B returns JPEG, the result is JPEG
     * and C is never asked. An empty list gives UNKNOWN, and an exception from any reader ends the
     * search.
     */
    public static ImageHeaderParser.ImageType findType(List<ImageHeaderParser> list, TypeReader typeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = typeReader.getType(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ByteArrayPool pool) throws IOException {
        if (inputStream == null) {
            // -1 means no orientation found, and a null stream returns it without consulting the
            // parsers.
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new PooledBufferedInputStream(inputStream, pool);
        }
        // Parsers may read up to 5 MiB before the stream is reset for the next one.
        inputStream.mark(5242880);
        InputStream markedStream = inputStream;
        return findOrientation(list, new OrientationReader() {
            @Override
            public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    // The pool serves both for wrapping the stream above and for the parser's own
                    // buffers.
                    return imageHeaderParser.getOrientation(markedStream, pool);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Returns the first value other than -1, so an orientation of 0 counts as an answer. If every
     * parser returns -1, or the list is empty, the result is -1.
     */
    public static int findOrientation(List<ImageHeaderParser> list, OrientationReader orientationReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = orientationReader.getOrientation(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    static interface OrientationReader {
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
