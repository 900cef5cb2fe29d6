package app;

/**
 * Declares no members; it only adds a name for the inherited interface.
 */
public interface PreferenceStore extends BraintreeSharedPreferencesException {

    /** The app's main preferences file. */
    String PREFERENCES_NAME = "bpme_preferences";

    /** The preferences file that takes over once the main one has been migrated. */
    String SECONDARY_PREFERENCES_NAME = "bpme_preferences_secondary";

    static android.content.SharedPreferences getSecondaryPreferences(android.content.Context context) {
        return context.getSharedPreferences(SECONDARY_PREFERENCES_NAME, 0);
    }
}
