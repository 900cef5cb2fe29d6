/*
 * Creates a bitmap wrapped in getId, replacing some arguments with defaults according to bits of
 * mask. Bits 4, 8 and 16 replace configId, hasAlpha and colorSpace. The config id is then
 * converted to a Bitmap.Config, and the creation path is chosen by platform API level.
 */
package o;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;

public final class isRemoving {
    public static isMenuVisible createBitmap(int width, int height, int configId, boolean hasAlpha, performConfigurationChanged colorSpace, int mask) {
        // For example, mask 12 (4 + 8) swaps in the default configId and forces hasAlpha to true,
        // but keeps the colorSpace the caller passed.
        if ((mask & 4) != 0) {
            isInBackStack.Companion unused = isInBackStack.Companion;
            configId = isInBackStack.Companion.defaultConfigId();
        }
        if ((mask & 8) != 0) {
            hasAlpha = true;
        }
        if ((mask & 16) != 0) {
            performDetach detach = performDetach.INSTANCE;
            colorSpace = (performConfigurationChanged) performDetach.getDefault();
        }
        AnalyticsDatabase_Impl.checkNotNull((Object) colorSpace, "");
        AnalyticsDatabase_Impl.checkNotNull((Object) colorSpace, "");
        Bitmap.Config config = getParentFragmentManager.toBitmapConfig(configId);
        // Below API 26 the legacy path receives the converted config and does not use colorSpace.
        // From API 26, getReenterTransition.createBitmap receives the raw configId and the
        // colorSpace.
        Bitmap bitmap = Build.VERSION.SDK_INT < 26 ? createLegacyBitmap(width, height, hasAlpha, config, colorSpace) : getReenterTransition.createBitmap(width, height, configId, hasAlpha, colorSpace);
        return (isMenuVisible) new getId(bitmap);
    }

    private static Bitmap createLegacyBitmap(int width, int height, boolean hasAlpha, Bitmap.Config config, performConfigurationChanged colorSpace) {
        Bitmap bitmap = Bitmap.createBitmap((DisplayMetrics) null, width, height, config);
        AnalyticsDatabase_Impl.checkNotNullValue(bitmap, "");
        // The alpha flag is set after creation, because the overload used takes no alpha argument.
        bitmap.setHasAlpha(hasAlpha);
        return bitmap;
    }
}
