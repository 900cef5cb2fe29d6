/*
 * Holds a static listener list and iterates over copies of it, so the loops run outside the list's
 * lock.
 */
package o;

import java.util.ArrayList;

public final class ListenerSnapshotRegistry {
    private static final ArrayList<Listener> listeners = new ArrayList<>();

    /**
     * Copies the list under its lock and returns null rather than an empty array when it is empty,
     * which callers treat as nothing to do.
     */
    private static Object[] snapshot() {
        ArrayList<Listener> arrayList = listeners;
        synchronized (arrayList) {
            return arrayList.size() > 0 ? arrayList.toArray() : null;
        }
    }

    public static void notifyListeners() {
        Object[] snapshot = snapshot();
        if (snapshot == null)
            return;
        for (Object item : snapshot) {
            Listener listener = (Listener) item;
        }
    }

    static void write() {
        Object[] snapshot = snapshot();
        if (snapshot == null)
            return;
        for (Object item : snapshot) {
            Listener listener = (Listener) item;
        }
    }
}
