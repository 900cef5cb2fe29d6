package app;

import android.content.Context;

/**
 * Keeps one Context, fixed at construction.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        AnalyticsDatabase_Impl.checkParameter(context, "");
        this.context = context;
    }
}
