/*
 * Lazily created shared instance of the pending-result base type, obtained through read(). Every
 * instance holds the one shared State, which is also created on first request. Its overrides
 * ignore events, and both JSON methods return null.
 */
package o;

import android.content.Context;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PendingResultFacade extends OptionalPendingResultImpl {
    private static PendingResultFacade instance = null;
    private Context context = null;
    private List<String> values = new ArrayList();
    private long timestamp = 0;
    private boolean started = false;
    private boolean paused = false;
    private boolean enabled = false;
    /**
     * Taken from State.read() at construction, so every facade instance shares the same State
     * object.
     */
    private State state = State.read();
    private HashMap<String, EditText> fields = new HashMap<>();

    static class State {
        private static State instance;

        private boolean write = false;
        private boolean active = false;
        private boolean visible = false;
        private boolean read = false;
        private boolean tracked = false;

        private State() {
        }

        static State read() {
            State state;
            // Locking on the class makes concurrent first callers all receive a single State.
            synchronized (State.class) {
                if (instance == null) {
                    instance = new State();
                }
                state = instance;
            }
            return state;
        }
    }

    /**
     * Package-private, so code in package o can still construct instances besides the shared one.
     */
    PendingResultFacade() {
    }

    public static PendingResultFacade read() {
        PendingResultFacade pendingResultFacade;
        // Same locking pattern, so only one facade is created even if several read() calls race on
        // first use.
        synchronized (PendingResultFacade.class) {
            if (instance == null) {
                instance = new PendingResultFacade();
            }
            pendingResultFacade = instance;
        }
        return pendingResultFacade;
    }

    @Override
    final void onEvent(int i, ListenerHolders listenerHolders) {
    }

    /**
     * Callers receive null instead of a JSON object from both build methods.
     */
    @Override
    final JSONObject buildResultJson(ListenerHolders listenerHolders, ConnectionFailure connectionFailure, OnConnectionFailedListener onConnectionFailedListener) {
        return null;
    }

    @Override
    final JSONObject buildJson() {
        return null;
    }
}
