package o;

/** The title a {@link PopupLayout} gives (no member is called on it). */
public interface PopupTitle {
}
