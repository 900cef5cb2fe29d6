/*
 * Reads the platform scroll friction once at class load, and keeps a Deferred in the Scope state,
 * rebuilding it only when the dispatcher's friction changes.
 */
package o;

import android.view.ViewConfiguration;

public final class ScrollFriction {
    private static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();

    public static final float scrollFriction() {
        return SCROLL_FRICTION;
    }

    public static final <T extends Object> Deferred<T> async(Scope scope) {
        // Each markStart is matched by one markEnd on every return path, so both exits call
        // markEnd twice.
        scope.markStart(-903108490);
        Dispatcher dispatcher = (Dispatcher) scope.get((ScopeLocal) Dispatchers.instance());
        float f = dispatcher.friction();
        scope.markStart(-3686930);
        boolean bl = scope.contains(Float.valueOf(f));
        Object object = scope.getState();
        // Reuse the stored value unless the friction changed or nothing is stored yet.
        if (!bl) {
            Scope.Key key = Scope.KEY;
            if (object != Scope.Key.instance()) {
                scope.markEnd();
                Deferred deferred = (Deferred) object;
                scope.markEnd();
                return deferred;
            }
        }
        // A fresh DispatchedJob wrapped as a completed Deferred is saved with setState, so later
        // calls with the same friction get it back.
        Job job = (Job) new DispatchedJob(dispatcher);
        Checks.checkParameterIsNotNull(job, "");
        object = (Deferred) new CompletedDeferred<>(job);
        scope.setState(object);
        scope.markEnd();
        Deferred deferred = (Deferred) object;
        scope.markEnd();
        return deferred;
    }
}
