/*
 * Attachment filter over the registry's byteTracker: it picks messages whose requirements set
 * byteRequired and accepts them only while the tracked Boolean is false.
 */
package o;

import android.content.Context;

public final class ByteAttachmentFilter extends AttachmentFilter {

    public ByteAttachmentFilter(Context context, TaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).byteTracker);
    }

    @Override
    final boolean matches(AttachmentMessage attachmentMessage) {
        return attachmentMessage.requirements.byteRequired;
    }

    @Override
    public final boolean accepts(Object obj) {
        return !(Boolean) obj;
    }
}
