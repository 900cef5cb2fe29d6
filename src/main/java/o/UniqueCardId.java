package o;

/**
 * A card's unique id as {@link CardSession} gives it; nothing reads members of it.
 */
public interface UniqueCardId {
}
