/*
 * Logs profile-save results to analytics through EventLogger: a success event carries only the
 * user id, while a failure event also carries the session id and the error message.
 */
package app;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Reports profile saves to analytics; created on first use through {@link #instance}. */
public final class ProfileUpdateReporter {
    public static ProfileUpdateReporter instance;

    public void reportSuccess(Context context, String userId) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("user_id", userId);
        EventLogger.logEvent("profile_update_success", parameters);
    }

    public void reportFailure(Context context, String userId, String sessionId, String message) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("user_id", userId);
        parameters.put("session_id", sessionId);
        // The message is put in as given, so a null message still adds an "error" key, because
        // HashMap accepts null values.
        parameters.put("error", message);
        EventLogger.logEvent("profile_update_failure", parameters);
    }
}
