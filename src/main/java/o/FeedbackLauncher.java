/*
 * Starts or stops location updates according to a lifecycle phase. The context is held through a
 * weak reference, so the launcher does not keep it alive. On START it builds a new location
 * client, stores it, and starts non-repeating updates with the given settings and callback. On any
 * other phase it builds a fresh client and control and stops their provider. Once the context has
 * been collected, nothing happens.
 */
package o;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class FeedbackLauncher {
    private LocationClient attachments;
    private final WeakReference<Context> contextRef;

    public final void onLifecycleChanged(LocationCallback locationCallback, LocationSettings settings, LifecyclePhase phase) {
        NullChecks.checkParameter(locationCallback, "");
        NullChecks.checkParameter(settings, "");
        NullChecks.checkParameter(phase, "");
        Context context = this.contextRef.get();
        if (context != null) {
            if (phase == LifecyclePhase.START) {
                LocationClient.Builder builder = new LocationClient.Builder(context);
                // The new client is stored in the attachments field and replaces any client kept
                // from an earlier START.
                LocationClient client = this.attachments = new LocationClient(builder.appContext, builder.loggingEnabled, (byte) 0);
                LocationHelper locationHelper = new LocationHelper();
                LocationClient.Control control = new LocationClient.Control(client, locationHelper);
                control.settings = settings;
                control.repeating = false;
                control.start(locationCallback);
                return;
            }
            LocationClient.Builder builder = new LocationClient.Builder(context);
            LocationClient client = new LocationClient(builder.appContext, builder.loggingEnabled, (byte) 0);
            LocationHelper locationHelper = new LocationHelper();
            new LocationClient.Control(client, locationHelper).provider.stop();
        }
    }

    public FeedbackLauncher(Context context) {
        NullChecks.checkParameter(context, "");
        this.contextRef = new WeakReference<>(context);
    }
}
