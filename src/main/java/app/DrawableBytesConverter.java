/*
 * Turns a drawable resource into bytes, choosing an encoder from the drawable's runtime type. A
 * bitmap drawable has its bitmap wrapped in a handle tied to the bitmap store and passed to the
 * bitmap encoder. An animated drawable goes to the gif encoder with its handle unchanged. Any
 * other drawable yields null.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBytesConverter implements ResourceConverter<Drawable, byte[]> {
    private final BitmapStore bitmapStore;
    private final ResourceConverter<AnimatedDrawable, byte[]> gifEncoder;
    private final ResourceConverter<Bitmap, byte[]> bitmapEncoder;

    public DrawableBytesConverter(BitmapStore bitmapStore, ResourceConverter<Bitmap, byte[]> bitmapEncoder, ResourceConverter<AnimatedDrawable, byte[]> gifEncoder) {
        this.bitmapStore = bitmapStore;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public final ResourceHandle<byte[]> convert(ResourceHandle<Drawable> resource, ConvertOptions options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            ResourceConverter<Bitmap, byte[]> bitmapConverter = this.bitmapEncoder;
            Bitmap value = ((BitmapDrawable) drawable).getBitmap();
            BitmapStore store = this.bitmapStore;
            // If a bitmap drawable has a null bitmap, null goes to the bitmap encoder in place of
            // a handle, and that encoder decides the result.
            return bitmapConverter.convert(value != null ? new BitmapHandle(value, store) : null, options);
        } else if (drawable instanceof AnimatedDrawable) {
            // The handle is reused as-is, because the instanceof check has just shown that its
            // drawable is animated.
            return this.gifEncoder.convert((ResourceHandle<AnimatedDrawable>) (ResourceHandle) resource, options);
        } else {
            return null;
        }
    }
}
