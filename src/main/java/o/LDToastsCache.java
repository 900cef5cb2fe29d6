/*
 * Carries a dispatcher, a bundle and a pack state into a Runnable for later execution. When run,
 * it wraps the bundle in a request on the dispatcher's read member and executes it. Only if that
 * returns true does it post a PackStateNotifyTask for the state on the dispatcher's handler and
 * then call write() on the notifier.
 */
package o;

import android.os.Bundle;

public final class LDToastsCache implements Runnable {
    private Bundle bundle;
    private IDTokenPayload payload;
    private PackStateDispatcher target;

    public LDToastsCache(final PackStateDispatcher target, final Bundle bundle, final IDTokenPayload payload) {
        this.target = target;
        this.bundle = bundle;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final PackStateDispatcher target = this.target;
        final Bundle bundle = this.bundle;
        final IDTokenPayload payload = this.payload;
        // Posts the state and notifies the service only when the store call reports success.
        if ((boolean)target.read.execute(new LoyaltyCardRemovalResponseDetails(target.read, bundle)) != false) {
            target.handler.post((Runnable)new PackStateNotifyTask(target, payload));
            ((PackServiceNotifier)target.notifierProvider.read()).write();
        }
    }
}
