package o;

/** The manager that {@link PopupLayout} measures and lays out its items with (no member is called on it). */
public interface PopupLayoutManager {
}
