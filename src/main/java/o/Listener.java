package o;

/**
 * Has no members. ListenerSnapshotRegistry casts its stored entries to this type.
 */
public interface Listener {
}
