/*
 * Background action that flushes lifecycle metrics for the stored context. flush is a static call
 * that receives only the context.
 */
package o;

import android.content.Context;

public final class LifecycleModuleDetails implements BackgroundAction {

    private LifecycleMetricsBuilder builder;
    private Context context;

    public LifecycleModuleDetails(LifecycleMetricsBuilder builder, Context context) {
        this.builder = builder;
        this.context = context;
    }

    @Override
    public final void run() {
        LifecycleMetricsBuilder.flush(context);
    }
}
