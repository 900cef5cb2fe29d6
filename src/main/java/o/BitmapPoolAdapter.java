/*
 * Supplies bitmaps and byte and int arrays to a FrameDecoder through two caches. Bitmaps always go
 * through bitmapPool, while arrays go through arrayPool when one was given and are freshly
 * allocated otherwise. Each obtain method pairs with a release method that hands the object back
 * to the same cache.
 */
package o;

import android.graphics.Bitmap;

public final class BitmapPoolAdapter implements FrameDecoder.BufferSupplier {
    private final BitmapCache bitmapPool;
    private final ArrayCache arrayPool;

    public BitmapPoolAdapter(BitmapCache bitmapPool, ArrayCache arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }
    @Override
    public final Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        return this.bitmapPool.read(width, height, config);
    }
    @Override
    public final void releaseBitmap(Bitmap bitmap) {
        this.bitmapPool.write(bitmap);
    }
    @Override
    public final byte[] obtainByteArray(int size) {
        ArrayCache array = this.arrayPool;
        // Without an array cache a new zeroed array of exactly size elements is allocated; with
        // one, the cache's read is asked for size and byte[].class.
        return array == null ? new byte[size] : array.read(size, byte[].class);
    }
    @Override
    public final void releaseByteArray(byte[] bytes) {
        ArrayCache array = this.arrayPool;
        // With no array cache a released array is just dropped.
        if (array != null) array.write(bytes);
    }
    @Override
    public final int[] obtainIntArray(int size) {
        ArrayCache array = this.arrayPool;
        return array == null ? new int[size] : array.read(size, int[].class);
    }
    @Override
    public final void releaseIntArray(int[] ints) {
        ArrayCache array = this.arrayPool;
        if (array != null) array.write(ints);
    }
}
