package o;

/**
 * A loading state that {@link MessageStatusView#observeLoading} emits; nothing reads a member of it.
 */
public class LoadingState {
}
