/*
 * A JsonProvider whose operations do nothing. Both toJson overloads return null and onEvent
 * ignores its input, and all callers share one instance.
 */
package app;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoOpJsonProvider extends JsonProvider {
    private static NoOpJsonProvider instance = null;
    private JSONObject json = new JSONObject();
    private JSONArray items = new JSONArray();
    private JSONArray queue = new JSONArray();
    private boolean active = false;
    private int counter = 0;
    private boolean busy = false;
    private boolean enabled = true;
    private int attempts = 0;
    private String label = "";
    private Timer timer = null;

    NoOpJsonProvider() {
    }

    /**
     * Creating and reading the instance both happen under the class lock, so concurrent first
     * calls all receive the same single instance.
     */
    public static NoOpJsonProvider getInstance() {
        NoOpJsonProvider result;
        synchronized (NoOpJsonProvider.class) {
            if (instance == null) {
                instance = new NoOpJsonProvider();
            }
            result = instance;
        }
        return result;
    }

    /**
     * Callers get null rather than an empty object and must handle a null result.
     */
    @Override // app.JsonProvider
    final JSONObject toJson(EventSource eventSource, EventDetails eventDetails, EventLocation location) {
        return null;
    }

    @Override // app.JsonProvider
    final JSONObject toJson() {
        return null;
    }

    @Override // app.JsonProvider
    final void onEvent(int err, EventSource eventSource) {
    }
}
