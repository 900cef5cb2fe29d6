package o;

/**
 * The app's shared components for the screens in package o, created on first use by their callers
 * ({@code if (AppComponents.instance == null) AppComponents.instance = new AppComponents()}).
 */
public final class AppComponents {
    public static AppComponents instance;

    /** The app's dialogs. */
    public final AppDialogs dialogs = new AppDialogs();

    /** The main screen's app bar, as the screens set it. */
    public final ToolbarManager.Toolbar toolbarController = new ToolbarManager.Toolbar();

    /** The signed-in account, as the screens read it. */
    public final SignedInAccount accountManager = new SignedInAccount();

    /** The main screen's navigation (screens shown, the app bar). */
    public final NavigationWrapper navigator = new NavigationWrapper();
}
