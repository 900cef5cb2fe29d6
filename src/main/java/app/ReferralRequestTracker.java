/*
 * Keeps a set of listeners and replays lifecycle state to them. A newly added listener at once
 * gets the callback for the current state. startAll, stopAll and destroyAll each set their flag
 * before notifying every listener. Once destroyed, the tracker stays destroyed because nothing
 * clears the flag, and that state outranks started.
 */
package app;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

final class ReferralRequestTracker implements ListenerRegistry {
    private boolean isDestroyed;
    private boolean isStarted;
    /**
     * The set is backed by a WeakHashMap, so a listener held nowhere else can drop out without
     * removeListener being called.
     */
    private final Set<RequestWithReferralVnrcip> observers = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void addListener(RequestWithReferralVnrcip requestWithReferralVnrcip) {
        this.observers.add(requestWithReferralVnrcip);
        if (this.isDestroyed) {
            requestWithReferralVnrcip.onDestroy();
        } else if (this.isStarted) {
            requestWithReferralVnrcip.onStart();
        } else {
            // Before any startAll, and after stopAll, a new listener receives onStop.
            requestWithReferralVnrcip.onStop();
        }
    }

    @Override
    public final void removeListener(RequestWithReferralVnrcip requestWithReferralVnrcip) {
        this.observers.remove(requestWithReferralVnrcip);
    }

    final void startAll() {
        // The flag is set before the loop, so a listener added from inside a callback already sees
        // the started state.
        this.isStarted = true;
        for (RequestWithReferralVnrcip requestWithReferralVnrcip : Address.snapshot(this.observers)) {
            requestWithReferralVnrcip.onStart();
        }
    }

    final void stopAll() {
        this.isStarted = false;
        for (RequestWithReferralVnrcip requestWithReferralVnrcip : Address.snapshot(this.observers)) {
            requestWithReferralVnrcip.onStop();
        }
    }

    final void destroyAll() {
        // Setting this first means any listener added during or after this loop gets onDestroy,
        // even if isStarted is still true.
        this.isDestroyed = true;
        for (RequestWithReferralVnrcip requestWithReferralVnrcip : Address.snapshot(this.observers)) {
            requestWithReferralVnrcip.onDestroy();
        }
    }
}
