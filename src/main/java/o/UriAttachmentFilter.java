/*
 * Attachment filter over the registry's uriTracker: it picks messages whose requirements set
 * uriRequired and accepts them only while the tracked Boolean is false.
 */
package o;

import android.content.Context;

public final class UriAttachmentFilter extends AttachmentFilter {

    public UriAttachmentFilter(Context context, TaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).uriTracker);
    }

    @Override
    final boolean matches(AttachmentMessage attachmentMessage) {
        return attachmentMessage.requirements.uriRequired;
    }

    @Override
    public final boolean accepts(Object obj) {
        return !(Boolean) obj;
    }
}
