package o;

/**
 * Declares two fetch operations taking a config key, one also taking a FetchCallback.
 */
public interface KeyFetcher {
    void fetch(String configKey);
    void fetch(String configKey, FetchCallback callback);
}
