/*
 * Resolves a color resource id to a packed long color inside a composition. It reads the Context
 * from the composition and chooses how to look up the color by platform level.
 */
package o;

import android.content.Context;
import android.os.Build;

public final class ColorResourceLoader {
    public static final long loadColor(int id, CompositionState composer) {
        TraceHook tracer = Tracing.hook;
        boolean tracing = false;
        // The trace marker is emitted only when a hook is installed and that hook reports tracing.
        if (tracer != null && tracer.isTracing()) {
            tracing = true;
        }
        if (tracing) {
            RuntimeChecks.check("androidx.compose.ui.res.colorResource (ColorResources.android.kt:36)", "");
        }
        Context context = (Context) composer.consume(ContextLocal.get());
        if (Build.VERSION.SDK_INT >= 23) {
            ColorLookup helper = ColorLookup.INSTANCE;
            return ColorLookup.getColor(context, id);
        }
        // Older platforms: the ARGB value is packed into the upper 32 bits.
        return PackedColors.fromBits(UnsignedBits.of(UnsignedBits.of(context.getResources().getColor(id)) << 32));
    }
}
