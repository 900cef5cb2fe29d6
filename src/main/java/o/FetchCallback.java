package o;

/**
 * The callback of {@link KeyFetcher#fetch(String, FetchCallback)}; nothing calls members of it.
 */
public interface FetchCallback {
}
