/*
 * Runs one fetch through a getNetworkTypeLabel client and relays the outcome to the caller's
 * getValidateIIN callback. The task passes itself as the listener, so the client's success or
 * error callback reaches this object and is forwarded unchanged.
 */
package o;

import java.util.Map;

abstract class TenantFetchTask implements Runnable, getTenantUri, getValidateIIN {

    private final getNetworkTypeLabel label;
    private final String name;
    private final String type;
    private final Map<String, String> options;
    private final getNetworkTypeLabel.IconCompatParcelizer reader;

    final getValidateIIN callback;

    private getTenantUri result;

    TenantFetchTask(getNetworkTypeLabel client, String name, String type, Map<String, String> options,
                    getNetworkTypeLabel.IconCompatParcelizer reader, getValidateIIN callback) {
        this.label = client;
        this.name = name;
        this.type = type;
        this.options = options;
        this.reader = reader;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The client call runs with this task's monitor held, so a second run on another thread
        // waits for the first; passing this makes the task the listener for the outcome.
        synchronized (this) {
            this.result = label.IconCompatParcelizer(this.name, this.type, this.options, this.reader,
                    this);
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(Tenant tenant) {
        callback.RemoteActionCompatParcelizer(tenant);
    }

    @Override
    public void MediaBrowserCompat$CustomActionResultReceiver(Exception exception) {
        callback.MediaBrowserCompat$CustomActionResultReceiver(exception);
    }
}
