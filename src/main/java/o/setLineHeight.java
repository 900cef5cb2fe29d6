/*
 * Stores each handle it receives into the shared AtomicReference and returns the tag followed by
 * "-status". For example, tag "upload" gives "upload-status".
 */
package o;

import java.util.concurrent.atomic.AtomicReference;

public final class setLineHeight implements onViewDetachedFromWindow.read {
    public final AtomicReference read;
    public final String tag;

    public setLineHeight(AtomicReference reference, String tag) {
        this.read = reference;
        this.tag = tag;
    }

    @Override
    public final Object IconCompatParcelizer(onViewDetachedFromWindow.write handle) {
        // Each call replaces whatever handle was stored before.
        this.read.set(handle);
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        sb.append("-status");
        return sb.toString();
    }
}
