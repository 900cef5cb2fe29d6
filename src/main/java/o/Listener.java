package o;

/**
 * Has no members. ListenerRegistry casts its stored entries to this type.
 */
public interface Listener {
}
