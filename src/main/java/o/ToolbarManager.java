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

    /** The current main activity's app bar (the shared current activity); nothing while none is held. */
    public static final class Toolbar {

        /** Shows [title] with [iconResId] as its navigation icon and [backgroundResId] as its background. */
        public void setup(String title, int iconResId, int backgroundResId) {
            Activity activity = ActivityHolder.instance == null || ActivityHolder.instance.getActivityRef() == null
                    ? null : ActivityHolder.instance.getActivityRef().get();
            if (activity instanceof BaseCommunicationApi) {
                ((BaseCommunicationApi) activity).setupCustomToolbar(title, iconResId, backgroundResId);
            }
        }

        /** Shows [fragment] in the main activity (the history's screens open their details this way). */
        public void navigate(androidx.fragment.app.Fragment fragment, boolean addToBackStack, boolean replace,
                             app.TransitionType transition) {
            new NavigationWrapper().navigateTo(fragment, addToBackStack, replace, transition);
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
