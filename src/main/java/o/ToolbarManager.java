package o;

import android.app.Activity;

import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi;

/**
 * The app bar of the main screen, as the screens set it up. Created lazily by its callers
 * ({@code if (ToolbarManager.instance == null) ToolbarManager.instance = new ToolbarManager()}).
 */
public final class ToolbarManager {
    public static ToolbarManager instance;

    public final Toolbar toolbar = new Toolbar();

    /** The same app bar, as the pay-for-fuel screens name it. */
    public final Toolbar toolbarHandler = toolbar;

    /** The current main activity (the shared current activity), read when it is asked for. */
    public final java.lang.ref.Reference<Activity> activityReference = new java.lang.ref.WeakReference<Activity>(null) {
        @Override
        public Activity get() {
            return Toolbar.activity();
        }
    };

    /** What the app bar's navigation (back) icon does on the payment-methods screen. */
    public interface NavigationListener {
        void onNavigation();
    }

    /** The current main activity's app bar (the shared current activity); nothing while none is held. */
    public static final class Toolbar {
        private NavigationListener navigationListener;

        static Activity activity() {
            return ActivityHolder.instance == null || ActivityHolder.instance.getActivityRef() == null
                    ? null : ActivityHolder.instance.getActivityRef().get();
        }

        /** As setup, with [listener] told when the navigation icon is tapped (the app's back). */
        public void setupWithNavigation(String title, int iconResId, int backgroundResId, NavigationListener listener, int flags) {
            setup(title, iconResId, backgroundResId);
            setOnNavigationListener(listener);
        }

        /** As setupWithNavigation, with a click listener told when the navigation icon is tapped. */
        public void configure(String title, int iconResId, int backgroundResId, android.view.View.OnClickListener listener, int flags) {
            setupWithNavigation(title, iconResId, backgroundResId, () -> listener.onClick(null), flags);
        }

        public void setOnNavigationListener(NavigationListener listener) {
            navigationListener = listener;
        }

        /** The navigation icon was tapped: the screen's listener, if one is set. */
        public boolean onNavigation() {
            if (navigationListener == null) return false;
            navigationListener.onNavigation();
            return true;
        }

        /** Shows [fragment] in the current main activity's screen container (the history's screens open their details this way). */
        public void navigate(androidx.fragment.app.Fragment fragment, boolean addToBackStack, boolean replace, app.TransitionType transition) {
            Activity activity = activity();
            if (activity instanceof androidx.fragment.app.FragmentActivity) {
                app.BaseActivity.showFragment((androidx.fragment.app.FragmentActivity) activity, fragment, addToBackStack, replace, transition, null);
            }
        }

        /** Whether a main activity is there to show a message. */
        public boolean hasMessage() {
            return activity() instanceof BaseCommunicationApi;
        }

        /** Shows [title] with [iconResId] as its navigation icon and [backgroundResId] as its background. */
        public void setup(String title, int iconResId, int backgroundResId) {
            Activity activity = ActivityHolder.instance == null || ActivityHolder.instance.getActivityRef() == null
                    ? null : ActivityHolder.instance.getActivityRef().get();
            if (activity instanceof BaseCommunicationApi) {
                ((BaseCommunicationApi) activity).setupCustomToolbar(title, iconResId, backgroundResId);
            }
        }

        /** The same, as the screens of package o name it (AppComponents.toolbarController). */
        public void setToolbar(String title, int iconResId, int backgroundResId) {
            setup(title, iconResId, backgroundResId);
        }

        /** The same, as the pay-for-fuel screens name it. */
        public void setUpToolbar(String title, int iconResId, int backgroundResId) {
            setup(title, iconResId, backgroundResId);
        }
    }
}
