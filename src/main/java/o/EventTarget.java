package o;

/**
 * The target that {@link ExternalEventHandler#handle} passes; nothing reads members of it.
 */
public interface EventTarget {
}
