/*
 * Supplies an image size taken from the screen: the larger of the display's pixel width and height
 * is used for both dimensions. The continuation is not used and the size is returned directly.
 * Equality and hash code depend only on the wrapped context.
 */
package o;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenSizeProvider implements SizeProvider {
    private final Context context;

    public ScreenSizeProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object provide(ResultContinuation<? super ImageSize> continuation) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        SizeDimension dimension = (SizeDimension) new SizeDimension.PixelCount(max);
        // A 1080 by 2340 screen gives a square 2340 by 2340 size.
        return new ImageSize(dimension, dimension);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ScreenSizeProvider) && AnalyticsDatabase_Impl.areEqual(this.context, ((ScreenSizeProvider) obj).context);
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }
}
