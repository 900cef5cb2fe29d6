package com.bp.mobile.bpme.commonlibrary.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

/**
 * Every broadcast received, whatever its action, is fanned out to all listeners registered with
 * ConnectivityMonitor.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /** Whether connectivity changes are handed on to the listeners (CentralConfig's setting); on until set. */
    private static volatile boolean shareConnectivityEvent = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!shareConnectivityEvent) return;
        ConnectivityMonitor.getInstance().notifyListeners();
    }

    /** Back to the start: changes are handed on again until setShareConnectivityEvent says otherwise. */
    public static void reset() {
        shareConnectivityEvent = true;
    }

    public static void setShareConnectivityEvent(boolean share) {
        shareConnectivityEvent = share;
    }

    /** The monitor of the listeners, created on first use (the Compose home's name for it). */
    public static void ensureInitialized() {
        ConnectivityMonitor.getInstance();
    }

    /**
     * Lazily created singleton. The listener map is static, so it is shared regardless of
     * instance.
     */
    public static class ConnectivityMonitor {
        private static ConnectivityMonitor instance;
        private static ConcurrentHashMap<String, ConnectivityListener> listeners = new
                ConcurrentHashMap<>();

        private ConnectivityMonitor() {
        }

        public static ConnectivityMonitor getInstance() {
            if (instance == null)
                instance = new ConnectivityMonitor();

            return instance;
        }

        /**
         * Keys are unique, so registering an existing key replaces its listener.
         */
        public void register(String key, ConnectivityListener connectivityListener) {
            listeners.put(key, connectivityListener);
        }

        /**
         * Does nothing when no listener is registered. isConnected is queried once per listener,
         * so listeners can see different values if the network changes during the loop.
         */
        public void notifyListeners() {
            if (listeners != null && listeners.size() > 0) {
                for (ConnectivityListener listener : listeners.values()) {
                    listener.onConnectivityChanged(isConnected());
                }
            }
        }

        /**
         * Requires the service locator's context to be set. A connecting network counts as
         * connected, and no active network counts as disconnected.
         */
        public boolean isConnected() {
            ConnectivityManager cm = (ConnectivityManager) ServiceLocator.getInstance().getContext()
                    .getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }

        /**
         * Removes the entry whose key matches by content. A key that is not present is ignored.
         */
        public void unregister(String key) {
            Set<String> keys = listeners.keySet();
            for (String k : keys) {
                if(k.contentEquals(key)){
                    listeners.remove(k);
                }
            }
        }

    }

    /** The monitor of the listeners, created on first use (the classic home's name for ensureInitialized). */
    public static void initialize() {
        ConnectivityMonitor.getInstance();
    }

    /** Registers the listener under its key (a screen's id); a null key registers nothing. */
    public static void addListener(String key, ConnectivityListener listener) {
        if (key != null) ConnectivityMonitor.getInstance().register(key, listener);
    }

    /** The monitor of the listeners (the pay-for-fuel service registers with it by this name). */
    public static ConnectivityMonitor getInstance() {
        return ConnectivityMonitor.getInstance();
    }

    public static void removeListener(String key) {
        if (key != null) ConnectivityMonitor.getInstance().unregister(key);
    }

    /** The monitor of the listeners, created on first use (the receipt e-mail screen's name for initialize). */
    public static void init() {
        ConnectivityMonitor.getInstance();
    }

    /** Registers [listener] under [key] (a screen's tag), in place of one registered before under it. */
    public static void register(String key, ConnectivityListener listener) {
        addListener(key, listener);
    }

    public static void unregister(String key) {
        removeListener(key);
    }

    /** Tells the listeners the network's state now, as the station interactor names it before it asks. */
    public static void refresh() {
        updateConnectionState();
    }

    /** Whether the device has a network now (connecting counts). */
    public static boolean isConnected() {
        return ConnectivityMonitor.getInstance().isConnected();
    }

    /** A screen that listens for connectivity changes (the receipt e-mail screen's name for ConnectivityListener). */
    public interface Listener extends ConnectivityListener {
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean connected);

        /** The same change, as the home screen names it (its onConnectivityChanged hands it on). */
        default void onNetworkConnectionChanged(boolean connected) {
        }
    }

    /** Tells the listeners the network's state now (the stamp card's try-again). */
    public static void updateConnectionState() {
        ConnectivityMonitor.getInstance().notifyListeners();
    }

    /** The same calls as Kotlin callers name them (ConnectivityReceiver.Companion.initialize(), ...; the name confirmation). */
    public static final class Companion {
        private Companion() {
        }

        public static void initialize() {
            ConnectivityReceiver.initialize();
        }

        public static void addListener(String key, ConnectivityListener listener) {
            ConnectivityReceiver.addListener(key, listener);
        }

        public static boolean isConnected() {
            return ConnectivityReceiver.isConnected();
        }
    }
}
