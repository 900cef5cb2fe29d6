package o;

/**
 * An item of an {@link ItemSource}'s list; nothing reads members of it.
 */
public interface CartItem {
}
