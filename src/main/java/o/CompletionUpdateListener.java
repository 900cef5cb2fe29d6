/*
 * On each animation update, records whether the host's animator fraction is exactly 1 and asks the
 * host drawable to redraw.
 */
package o;

public final class CompletionUpdateListener implements ComputeFunction.UpdateListener {
    private AnimatedDrawableHost provider;

    @Override // o.ComputeFunction.UpdateListener
    public final void onUpdate() {
        AnimatedDrawableHost host = this.provider;
        boolean z = true;
        if (host.animator.getFraction() != 1.0f) {
            z = false;
        }
        // Only a change of the flag causes a redraw: fractions 0.5, 0.8, 1.0 give a single
        // invalidate when 1.0 arrives.
        if (z != host.complete) {
            host.complete = z;
            host.drawable.invalidateSelf();
        }
    }

    public CompletionUpdateListener(AnimatedDrawableHost host) {
        this.provider = host;
    }
}
