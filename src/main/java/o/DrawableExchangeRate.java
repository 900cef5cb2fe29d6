/*
 * Wraps a drawable and reports its runtime class and a size of width × height shifted left by two,
 * never less than 1.
 */
package o;

import android.graphics.drawable.Drawable;

final class DrawableExchangeRate extends getEarnExchangeRate<Drawable>
{
    DrawableExchangeRate(final Drawable drawable) {
        super(drawable);
    }
    
    @Override
    public final Class<Drawable> RemoteActionCompatParcelizer() {
        return (Class)this.read.getClass();
    }
    
    @Override
    public final int read() {
        // For example, a 10×20 drawable gives 10*20<<2 = 800, and a zero-width drawable gives 1
        // through the max.
        return Math.max(1, this.read.getIntrinsicWidth() * this.read.getIntrinsicHeight() << 2);
    }
    
    @Override
    public final void MediaBrowserCompat$MediaItem$1() {
    }
}
