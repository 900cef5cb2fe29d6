package o;

/**
 * An entry of the list that a {@link BaseListBinder} binds; nothing reads a member of it.
 */
public interface ListEntry {
}
