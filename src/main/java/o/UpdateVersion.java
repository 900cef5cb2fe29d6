package o;

/**
 * The value {@link ItemsHolder} holds; nothing reads members of it.
 */
public interface UpdateVersion {
}
