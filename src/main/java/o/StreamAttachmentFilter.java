/*
 * Attachment filter over the registry's streamTracker that selects messages requiring a METERED
 * network kind and decides from a NetworkState whether they are accepted.
 */
package o;

import android.content.Context;
import android.os.Build;

public final class StreamAttachmentFilter extends AttachmentFilter {
    static {
        Logger.createTag("NetworkMeteredCtrlr");
    }

    @Override
    final boolean matches(AttachmentMessage attachmentMessage) {
        return attachmentMessage.requirements.networkKind == NetworkKind.METERED;
    }

    @Override
    public final boolean accepts(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // Below API 26 only connectivity counts: a connected network is rejected and a
        // disconnected one accepted.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get();
            return true ^ networkState.connected;
        }
        // From API 26 a network is rejected only when connected and also metered; connected but
        // unmetered is accepted.
        if (networkState.connected && networkState.metered) {
            return false;
        }
        return true;
    }

    public StreamAttachmentFilter(Context context, TaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).streamTracker);
    }
}
