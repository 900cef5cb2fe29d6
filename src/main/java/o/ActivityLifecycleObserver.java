/*
 * Holds one shared NamedMarker labelled CLOSED, returned by getClosedMarker to every caller.
 */
package o;

public final class ActivityLifecycleObserver {
    private static final NamedMarker INSTANCE;

    static {
        NamedMarker marker;
        marker = new NamedMarker("CLOSED");
        INSTANCE = marker;
    }

    public static final NamedMarker getClosedMarker() {
        return INSTANCE;
    }
}
