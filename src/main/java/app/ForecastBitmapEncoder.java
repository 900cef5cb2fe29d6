/*
 * Writes a drawable resource to a file by taking its bitmap, wrapping it with the shared bitmap
 * pool, and handing it to the supplied bitmap encoder, which also decides the encode mode.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public final class ForecastBitmapEncoder implements FileEncoder {
    private final BitmapCache bitmapPool;
    private final FileEncoder<Bitmap> resourceEncoder;

    public ForecastBitmapEncoder(BitmapCache bitmapPool, FileEncoder<Bitmap> resourceEncoder) {
        this.bitmapPool = bitmapPool;
        this.resourceEncoder = resourceEncoder;
    }

    @Override
    public final boolean encode(Object data, File file, EncodeOptions options) {
        DrawableHolder holder = (DrawableHolder) data;
        // Throws ClassCastException unless data is a DrawableHolder whose drawable is a
        // BitmapDrawable.
        return this.resourceEncoder.encode(new BitmapHolder(((BitmapDrawable) holder.get()).getBitmap(), this.bitmapPool), file, options);
    }

    @Override
    public final EncodeMode getEncodeMode(EncodeOptions options) {
        return this.resourceEncoder.getEncodeMode(options);
    }
}
