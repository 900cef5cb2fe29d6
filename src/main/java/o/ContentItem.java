package o;

/**
 * The item that {@link ContentStateCallback}'s selection callback receives; nothing reads members of it.
 */
public interface ContentItem {
}
