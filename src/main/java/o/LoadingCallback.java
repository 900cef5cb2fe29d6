package o;

/**
 * Hears an offer submission load; nothing calls a member of it.
 */
public interface LoadingCallback {
}
