/*
 * Wraps an Android Context, and Kotlin's parameter check rejects null at construction, so the
 * context field is never null.
 */
package app;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        this.context = context;
    }
}
