package o;

/**
 * The bridge that {@link BridgeRegistration} holds; nothing calls a member of it.
 */
public interface Bridge<T> {
}
