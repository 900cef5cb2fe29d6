package o;

/**
 * A callback that a {@link MessageCenterContract} adds and removes; nothing calls a member of it.
 */
public interface LayoutCallback {
}
