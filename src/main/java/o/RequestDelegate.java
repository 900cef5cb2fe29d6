/*
 * Supplies downtime data by forwarding getDowntime to the source held by a shared
 * DowntimeProvider, passing along the Context given at construction.
 */
package o;

import android.content.Context;

public final class RequestDelegate implements DowntimeSource {
    private final Context context;

    @Override
    public final com.bp.mobile.bpme.commonlibrary.model.SectionDowntime getDowntime() {
        // The shared provider is created on first use.
        if (DowntimeProvider.instance == null) {
            DowntimeProvider.instance = new DowntimeProvider();
        }
        // Each call reads the provider's current downtimeSource, so a replaced source is picked up
        // at once.
        return DowntimeProvider.instance.downtimeSource.getDowntime(this.context);
    }

    public RequestDelegate(Context context) {
        AnalyticsDatabase_Impl.write(context, "");
        this.context = context;
    }
}
