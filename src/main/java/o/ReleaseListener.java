/*
 * Reacts to a drawable being released by decrementing the owner's count of outstanding uses under
 * the owner's lock. When the count reaches zero and the owner's flag is set, it calls
 * owner.write(). It then passes the drawable on to the owner's listener, if there is one.
 */
package o;

public final class ReleaseListener implements setAutoSizeTextTypeUniformWithConfiguration.CustomActionResultReceiver {
    public final AppCompatTextView owner;

    public ReleaseListener(AppCompatTextView owner) {
        this.owner = owner;
    }

    @Override // o.setAutoSizeTextTypeUniformWithConfiguration.CustomActionResultReceiver
    public final void write(setImageDrawable drawable) {
        setAutoSizeTextTypeUniformWithConfiguration.CustomActionResultReceiver listener;
        synchronized (this.owner.write) {
            AppCompatTextView appCompatTextView = this.owner;
            appCompatTextView.IconCompatParcelizer--;
            if (this.owner.MediaBrowserCompat$CustomActionResultReceiver && this.owner.IconCompatParcelizer == 0) {
                this.owner.write();
            }
            // The listener is read while the lock is held but called after the lock is released,
            // so its callback never runs under owner.write.
            listener = this.owner.RemoteActionCompatParcelizer;
        }
        if (listener != null) {
            listener.write(drawable);
        }
    }
}
