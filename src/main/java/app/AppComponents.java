package app;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The app's shared components as the station finder (StationFinderFragment.java) reads them, created on first use by
 * their callers ({@code if (AppComponents.instance == null) AppComponents.instance = new AppComponents()}): the main
 * screen's navigation and app bar (the current activity, o.ActivityHolder), the finder's title setting and the user.
 */
public final class AppComponents {
    public static AppComponents instance;

    /** The main screen; its calls do nothing while none is shown. */
    public NavigationHostRef navigationHost = new NavigationHostRef();

    public final ToolbarManagerProvider toolbarManager = new ToolbarManagerProvider();

    public final StationFinderConfig appConfig = new StationFinderConfig();

    public final UserSession userSession = new UserSession();

    /** The fuel card payment settings (app/FuelCardPaymentSettingsFragment.kt): the app bar and next screen, the grade
     * arrays, the bottom navigation. */
    public final ScreenCommunicator communicator = new ScreenCommunicator();

    public final FuelResources fuelResources = new FuelResources();

    public final BottomNavigationController bottomNavigationController = new BottomNavigationController();

    /** The welcome screen's login check (app/WelcomeNames.kt). */
    public final SessionManager session = new SessionManager();

    /** The main screen's app bar and screens, as the welcome screen names them. */
    public final ToolbarManager navigator = toolbarManager.get();

    static BaseNavigationActivity currentHost() {
        Activity activity = o.ActivityHolder.instance == null || o.ActivityHolder.instance.getActivityRef() == null
                ? null : o.ActivityHolder.instance.getActivityRef().get();
        return activity instanceof BaseNavigationActivity ? (BaseNavigationActivity) activity : null;
    }

    /** The main screen's bottom navigation and app bar. */
    public static final class NavigationHostRef {
        public void showToolbar() {
            BaseNavigationActivity host = currentHost();
            if (host != null) {
                host.showToolbar();
            }
        }

        public void showBottomNavigation() {
            BaseNavigationActivity host = currentHost();
            if (host != null) {
                host.getNavigationView().setVisibility(View.VISIBLE);
            }
        }

        /** Whether the screen in front is the first of its stack (nothing to go back to). */
        public boolean isRootScreen() {
            BaseNavigationActivity host = currentHost();
            return host == null || host.getSupportFragmentManager().getBackStackEntryCount() == 0;
        }
    }

    public static final class ToolbarManagerProvider {
        private final ToolbarManager manager = new ToolbarManager();

        public ToolbarManager get() {
            return manager;
        }
    }

    /** The main screen's app bar and its screens, as the station finder sets them. */
    public static final class ToolbarManager {
        private View.OnClickListener actionListener;

        /** The app bar's action (the search); null removes it. */
        public void setOnToolbarActionListener(View.OnClickListener listener) {
            this.actionListener = listener;
        }

        public View.OnClickListener getOnToolbarActionListener() {
            return actionListener;
        }

        public void showFragment(Fragment fragment, boolean addToBackStack, boolean replace, TransitionType transition) {
            BaseNavigationActivity host = currentHost();
            if (host != null) {
                host.showFragment(fragment, addToBackStack, replace, transition);
            }
        }

        /** Shows [fragment] on the main screen without a transition (the welcome screen's login). */
        public void openScreen(Fragment fragment, boolean addToBackStack, boolean replace) {
            showFragment(fragment, addToBackStack, replace, TransitionType.NONE);
        }

        public void setupToolbar(String title, int navigationIcon, int background) {
            BaseNavigationActivity host = currentHost();
            if (host != null) {
                host.setupToolbar(title, navigationIcon, background);
            }
        }

        /** The app bar's title, navigation icon and background (the station list's). */
        public void setToolbar(String title, int navigationIcon, int background) {
            setupToolbar(title, navigationIcon, background);
        }

        public void setupToolbarWithAction(String title, int navigationIcon, int background,
                                           View.OnClickListener navigationClick, int layout) {
            BaseNavigationActivity host = currentHost();
            if (host != null) {
                host.setupToolbar(title, navigationIcon, background, navigationClick, layout);
            }
        }
    }

    /** The station finder's title: "Find a station" unless the rebranding flag names it otherwise. */
    public static final class StationFinderConfig {
        public boolean isDefaultTitle() {
            try {
                return !com.launchdarkly.sdk.android.LDClient.get()
                        .boolVariation("enable-station-finder-rebranding", false);
            } catch (Exception e) {
                return true;
            }
        }
    }
}
