/*
 * Finds the image type of the file behind a ParcelFileDescriptorRewinder. It rewinds the
 * descriptor, opens a FileInputStream on it and buffers it through the byte pool for one parser.
 */
package o;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

public final class ImageTypeFileCallback implements ImageHeaderParsers.TypeReader {
    private ParcelFileDescriptorRewinder rewinder;
    private ByteArrayPool points;

    public ImageTypeFileCallback(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ByteArrayPool pool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.points = pool;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        PooledBufferedInputStream stream = null;
        try {
            // Rewinding first means each parser reads from the start of the file, not from where
            // the previous parser stopped.
            stream = new PooledBufferedInputStream(new FileInputStream(this.rewinder.rewinder.rewind().getFileDescriptor()), this.points);
            ImageHeaderParser.ImageType type = imageHeaderParser.getType(stream);
            return type;
        } finally {
            // The stream is null when construction failed, so release runs only on a stream that
            // was built.
            if (stream != null) {
                stream.release();
            }
            // Also runs when the parser throws, so the next parser in findType starts at the
            // beginning again.
            this.rewinder.rewinder.rewind();
        }
    }
}
