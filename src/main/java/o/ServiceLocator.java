package o;

/**
 * The shared services of the screens in package o, created on first use by their callers
 * ({@code if (ServiceLocator.instance == null) ServiceLocator.instance = new ServiceLocator()}).
 */
public final class ServiceLocator {
    public static ServiceLocator instance;

    /** Shows screens in the current host activity. */
    public final HostNavigator navigator = new HostNavigator();

    /** Creates the account flow's screens by name. */
    public final AccountScreens screens = new AccountScreens();

    /** The account flow (its screens, one after another) that a dialog may pause and resume. */
    public final AccountFlow accountFlow = new AccountFlow(screens);

    public static ServiceLocator get() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }
}
