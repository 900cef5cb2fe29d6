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
        return context.getSharedPreferences(SECONDARY_PREFERENCES_NAME, android.content.Context.MODE_PRIVATE);
    }

    /** The object stored as JSON under [key] in the app's current preferences, or null. */
    static Object getObject(android.content.Context context, String key, java.lang.reflect.Type type) {
        String json = o.PrefsHelperKt.getAppPreferences(context).getString(key, null);
        try {
            return json == null ? null : new com.google.gson.Gson().fromJson(json, type);
        } catch (com.google.gson.JsonSyntaxException e) {
            return null;
        }
    }

    /** The string stored under [key] in the app's current preferences, or null. */
    static String getString(android.content.Context context, String key) {
        return o.PrefsHelperKt.getAppPreferences(context).getString(key, null);
    }

    static void putString(android.content.Context context, String key, String value) {
        o.PrefsHelperKt.getAppPreferences(context).edit().putString(key, value).apply();
    }

    /** The stored user's name in the preferences: the id (user_id) that begins the keys of their own flags. */
    static String getName(android.content.Context context) {
        return o.PrefsHelperKt.getAppPreferences(context).getString("user_id", "");
    }

    /** Stores [value] as JSON under [key] in the app's current preferences. */
    static void putObject(android.content.Context context, String key, Object value) {
        o.PrefsHelper.saveObject(context, key, value);
    }

    /** The key of the stored value the station interactor checks: the default payment method's URI. */
    String defaultKey = "default_payment_method";

    static boolean getBoolean(android.content.Context context, String key) {
        return o.PrefsHelperKt.getAppPreferences(context).getBoolean(key, false);
    }

    static void putBoolean(android.content.Context context, String key, boolean value) {
        o.PrefsHelperKt.getAppPreferences(context).edit().putBoolean(key, value).apply();
    }

    /** The map stored as JSON under [key], its values of [valueType], or null. */
    static java.util.Map<String, ?> getMap(android.content.Context context, String key, Class<?> valueType) {
        return (java.util.Map<String, ?>) getObject(context, key,
                com.google.gson.reflect.TypeToken.getParameterized(java.util.Map.class, String.class, valueType).getType());
    }
}
