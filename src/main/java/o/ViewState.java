package o;

/**
 * The view state that {@link MessageCenterContract#getViewState} gives; nothing reads a member of it.
 */
public class ViewState {
}
