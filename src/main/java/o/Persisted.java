package o;

/**
 * What {@link PersistedReader} reads; nothing reads a member of it.
 */
public class Persisted {
}
