/*
 * Glide decoder that takes an already decoded Bitmap as its source and wraps it in a Resource
 * without copying or scaling it, ignoring the requested width, height and options.
 */
package o;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

import java.io.IOException;

public final class BitmapResourceDecoder implements ResourceDecoder {
    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        return new BitmapResource((Bitmap) source);
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        // The cast throws ClassCastException for a non-Bitmap source; any Bitmap is accepted.
        Bitmap bitmap = (Bitmap) source;
        return true;
    }

    static final class BitmapResource implements Resource {
        private final Bitmap bitmap;

        BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public final int getSize() {
            // The size Glide uses for cache accounting comes from the bitmap's byte size.
            return Util.getBitmapByteSize(this.bitmap);
        }

        @Override
        public final Object get() {
            return this.bitmap;
        }

        @Override
        public final void recycle() {
        }
    }
}
