package o;

/** The main screen's app bar as the rewards screens set it up; created on first use through {@link #instance}. */
public final class ToolbarController {
    public static ToolbarController instance;

    public final ScreenToolbar toolbar = new ScreenToolbar();
}
