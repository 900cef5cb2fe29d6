package o;

import io.reactivex.functions.BiFunction;

/**
 * Combines the start-up token check with the session check: true only when both passed.
 */
public final class SchedulerConstants {
    public static final BiFunction<Boolean, Boolean, Boolean> TIMEOUT_SCHEDULER =
            (tokenValid, sessionChecked) -> tokenValid && sessionChecked;

    private SchedulerConstants() {
    }
}
