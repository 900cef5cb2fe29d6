/*
 * Keeps a loader reference, a system monitor and a hardware bitmap service created from the
 * logger. It also provides two static helpers for image requests: one decides whether a bitmap
 * config may be used for a request, the other picks the drawable that an error result carries.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public final class RequestService {
    public final LoaderReference loader;
    public final SystemMonitor monitor;
    public final HardwareBitmapService hardwareService;

    public RequestService(LoaderReference loader, SystemMonitor monitor, RequestLogger logger) {
        this.loader = loader;
        this.monitor = monitor;
        this.hardwareService = HardwareBitmaps.create(logger);
    }

    // Hardware bitmaps are refused when not allowed or when the target view draws in software.
    public static boolean isConfigValid(LoadRequest request, Bitmap.Config config) {
        // Only the HARDWARE config on API 26 and above is limited; every other config, and every
        // config on older versions, passes.
        if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
            if (!request.allowHardware) {
                return false;
            }
            Target target = request.target;
            if (target instanceof ViewTarget) {
                View view = ((ViewTarget) target).getView();
                // A view that is not yet attached passes; only an attached view without hardware
                // acceleration is refused.
                if (view.isAttachedToWindow() && !view.isHardwareAccelerated()) {
                    return false;
                }
            }
        }
        return true;
    }

    // Missing request data shows the fallback image if there is one, else the error image.
    public static ErrorResult errorResult(LoadRequest request, Throwable throwable) {
        Drawable drawable;
        // The fallback is resolved from the request's fallback drawable, its resource id and the
        // default. A null result falls through to the error image.
        if ((throwable instanceof coil.request.NullRequestDataException) && (drawable = Drawables.resolve(request, request.fallbackDrawable, request.fallbackResId, request.defaults.fallback)) != null) {
            return new ErrorResult(drawable, request, throwable);
        }
        // Every other throwable ends up here, and so does a missing-data error that has no
        // fallback.
        return new ErrorResult(Drawables.resolve(request, request.errorDrawable, request.errorResId, request.defaults.error), request, throwable);
    }
}
