package o;

/** The main screen's app bar as the rewards sign-up screens set it up; created on first use through {@link #instance}. */
public final class ToolbarHelper {
    public static ToolbarHelper instance;

    public final ScreenToolbar toolbar = new ScreenToolbar();
}
