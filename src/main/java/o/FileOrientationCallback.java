/*
 * Reads orientation from the file behind a ParcelFileDescriptorRewinder. It rewinds the
 * descriptor, opens a FileInputStream on it and wraps that stream in a pooled buffered stream for
 * the parser. It rewinds again afterwards so the next parser in the list can read the same bytes.
 */
package o;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileOrientationCallback implements ImageHeaderParsers.OrientationReader {
    private ParcelFileDescriptorRewinder rewinder;
    private ByteArrayPool points;

    public FileOrientationCallback(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ByteArrayPool pool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.points = pool;
    }

    @Override
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        PooledBufferedInputStream stream = null;
        try {
            // Rewinding before opening makes the parser read from the start, whatever earlier
            // readers did to the descriptor.
            stream = new PooledBufferedInputStream(new FileInputStream(this.rewinder.rewinder.rewind().getFileDescriptor()), this.points);
            int orientation = imageHeaderParser.getOrientation(stream, this.points);
            return orientation;
        } finally {
            // The stream stays null if construction threw, and in that case release is skipped.
            if (stream != null) {
                stream.release();
            }
            // Rewinds again even on failure, so the next attempt also starts at the beginning of
            // the file.
            this.rewinder.rewinder.rewind();
        }
    }
}
