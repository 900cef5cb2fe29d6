package o;

/**
 * The key of a removed entry; {@link RemovedEvent} prints it.
 */
public class EntryKey {
}
