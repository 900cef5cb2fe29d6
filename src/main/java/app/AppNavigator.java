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
     * Opens the transaction history. The history screen (o/PastTransactionsFragment) is not part
     * of the build yet, so this leads nowhere for now.
     */
    public void openTransactionHistory() {
    }
}
