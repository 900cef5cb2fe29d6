package o;

/**
 * The state a {@link FileSink} writes with; nothing reads members of it.
 */
public interface WriteState {
}
