package app;

import android.app.Activity;

import java.lang.ref.Reference;

import o.ActivityHolder;

/**
 * Moves the app between its top-level screens, in the activity that is currently shown.
 * Created lazily by its callers through {@link #instance}.
 */
public class AppNavigator {

    public static AppNavigator instance;

    public final ScreenFactory screenFactory = new ScreenFactory(this);

    public static AppNavigator getInstance() {
        if (instance == null) {
            instance = new AppNavigator();
        }
        return instance;
    }

    /** The shared current-activity reference, or null while no activity is held. */
    public Reference<Activity> getActivityReference() {
        if (ActivityHolder.instance == null) {
            ActivityHolder.instance = new ActivityHolder();
        }
        return ActivityHolder.instance.getActivityRef();
    }

    /**
     * Shows the landing page in place of every screen of the current host activity (after sign-out
     * nobody is signed in); nothing happens while no host activity is held.
     */
    public void openLandingPage() {
        Reference<Activity> reference = getActivityReference();
        Activity activity = reference != null ? reference.get() : null;
        if (activity instanceof HostActivity) {
            HostActivity host = (HostActivity) activity;
            host.resetNavigation();
            host.showFragment(screenFactory.createLandingPageFragment(), false, true, TransitionType.NONE);
        }
    }

    /**
     * Opens the transaction history (o/PastTransactionsFragment.kt's screen) over the current host activity's screen;
     * nothing happens while no host activity is held.
     */
    public void openTransactionHistory() {
        Reference<Activity> reference = getActivityReference();
        Activity activity = reference != null ? reference.get() : null;
        if (activity instanceof HostActivity) {
            ((HostActivity) activity).showFragment(o.PastTransactionsFragment.newInstance(), true, false, TransitionType.SLIDE_RIGHT);
        }
    }
}
