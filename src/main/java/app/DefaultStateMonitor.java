/*
 * Connects one listener to a shared receiver for the application context. Starting adds the
 * listener and registers the receiver if it is not yet registered. Stopping removes the listener
 * and unregisters the receiver once no listeners remain. Both steps hold the receiver's lock, so
 * starts and stops from different monitors read and set the registered flag consistently.
 */
package app;

import android.content.Context;

final class DefaultStateMonitor implements StateMonitor {
    private final Context appContext;
    private StateMonitor.Listener listener;

    DefaultStateMonitor(Context context, StateMonitor.Listener listener) {
        appContext = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public final void onStart() {
        SharedStateReceiver receiver = SharedStateReceiver.get(appContext);
        StateMonitor.Listener listener = this.listener;
        synchronized (receiver) {
            receiver.listeners.add(listener);
            // The shared receiver is registered only while it has listeners.
            if (!receiver.registered
                    && !receiver.listeners.isEmpty()) {
                // The flag takes the result of register(), so if registering reports failure the
                // flag stays false and the next start tries again.
                receiver.registered = receiver.registrar.register();
            }
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStop() {
        SharedStateReceiver receiver = SharedStateReceiver.get(appContext);
        StateMonitor.Listener listener = this.listener;
        synchronized (receiver) {
            receiver.listeners.remove(listener);
            if (receiver.registered
                    && receiver.listeners.isEmpty()) {
                receiver.registrar.unregister();
                receiver.registered = false;
            }
        }
    }
}
