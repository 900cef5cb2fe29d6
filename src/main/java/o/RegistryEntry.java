package o;

/**
 * An entry of {@code EntryRegistry}'s map; nothing reads a member of it.
 */
public interface RegistryEntry {
}
