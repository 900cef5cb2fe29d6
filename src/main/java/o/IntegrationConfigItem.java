/*
 * Lazily created singleton of public numeric settings, an enabled flag and a name, paired with a
 * static BehaviorSubject carrying a load state.
 */
package o;

import io.reactivex.subjects.BehaviorSubject;

public final class IntegrationConfigItem {
    public static final BehaviorSubject<State> STATE = BehaviorSubject.create();
    public double alpha = 0.0d;
    public double beta = 0.0d;
    public double delta = 0.0d;
    public boolean enabled = false;
    private static IntegrationConfigItem instance = null;
    public double gamma = 0.0d;
    public String name;

    private IntegrationConfigItem() {
    }

    public static IntegrationConfigItem getInstance() {
        if (instance == null) {
            instance = new IntegrationConfigItem();
            // PENDING is emitted only on first creation, and the BehaviorSubject replays it to
            // later subscribers; no code here emits SUCCESS or ERROR.
            STATE.onNext(State.PENDING);
        }
        return instance;
    }

    public static BehaviorSubject<State> getState() {
        return STATE;
    }

    public enum State {
        ERROR,
        SUCCESS,
        PENDING
    }
}
