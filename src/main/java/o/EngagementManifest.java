/*
 * Rating state for the signed-in user, kept as one Gson JSON string under the preference key
 * pref_key_rating_user_details. getInstance loads it lazily into the shared instance and discards
 * a record saved for a different user. save writes the current instance back. clear deletes the
 * stored string and resets the instance, so the next getInstance starts again from preferences.
 */
package o;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;

public class EngagementManifest {
    public static EngagementManifest instance;
    private static final String APP_VERSION_KEY = "app_version";
    private static final String LAST_REVIEW_TIME_KEY = "last_review_time";
    private static final String RATING_COUNT_KEY = "rating_count";
    private static final String SHOULD_SHOW_DIALOG_KEY = "should_show_dialog";
    private static final String USER_KEY = "user_key";
    @UpdateProfileErrorResponse(value = "app_version")
    public String appVersion;
    @UpdateProfileErrorResponse(value = "last_review_time")
    public long lastReviewTime;
    @UpdateProfileErrorResponse(value = "rating_count")
    public long ratingCount;
    @UpdateProfileErrorResponse(value = "user_key")
    String userKey;
    @UpdateProfileErrorResponse(value = "should_show_dialog")
    public boolean shouldShowDialog;

    /**
     * Example: a stored key "abc" with a current user_id of "ABC" matches ignoring case, so the
     * record is kept; a stored key "abc" with "xyz" yields a fresh instance.
     */
    public static EngagementManifest getInstance(Context context) {
        if (instance == null) {
            Gson gson = new Gson();
            String string = PreferenceStore.getString(context, "pref_key_rating_user_details");
            // With no stored string nothing is parsed, and a new instance is built below.
            Object fromJson = string == null ? null : gson.fromJson(new StringReader(string), TypeToken.get(EngagementManifest.class));
            instance = (EngagementManifest) ClassUtils.boxedType(EngagementManifest.class).cast(fromJson);
            if (instance == null) {
                instance = new EngagementManifest();
            } else if (instance.userKey != null && !instance.userKey.equalsIgnoreCase(PreferenceStore.getString(context, "user_id"))) {
                instance = new EngagementManifest();
            }
            // The current user_id always overwrites userKey, even when it is null.
            instance.userKey = PreferenceStore.getString(context, "user_id");
        }
        return instance;
    }

    public static void clear(Context context) {
        PreferenceStore.remove(context, "pref_key_rating_user_details");
        instance = null;
    }

    /**
     * Writes whatever instance currently holds, so call getInstance first to load or create it.
     */
    public static void save(Context context) {
        PreferenceStore.putString(context, "pref_key_rating_user_details", new Gson().toJson(instance, EngagementManifest.class));
    }
}
