package app;

/**
 * Declares no members; it only adds a name for the inherited interface.
 */
public interface PreferenceStore extends BraintreeSharedPreferencesException {
}
