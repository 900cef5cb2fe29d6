package app;

/**
 * Base interface of {@link PreferenceStore}; it declares nothing of its own.
 */
public interface BraintreeSharedPreferencesException {
}
