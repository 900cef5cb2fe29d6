package app;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.aus.R;

import java.lang.ref.Reference;

/**
 * Creates the screens the splash hands over to and shows the app-level error.
 */
public class ScreenFactory {

    private final AppNavigator navigator;

    public ScreenFactory(AppNavigator navigator) {
        this.navigator = navigator;
    }

    public Fragment createLandingPageFragment() {
        return BaseLandingFragment.Companion.newInstance();
    }

    /**
     * The first screen after the splash. No one is signed in at that point, so it is the landing
     * page.
     */
    public Fragment createNextScreen() {
        // J22: a signed-in user's newer home, when its flag is on
        Reference<Activity> reference = navigator.getActivityReference();
        Fragment home = o.HomeVersions.newerHome(reference != null ? reference.get() : null);
        return home != null ? home : createLandingPageFragment();
    }

    /** Shows the generic error in the current activity; does nothing while none is held. */
    public void showError(ErrorType errorType) {
        Reference<Activity> reference = navigator.getActivityReference();
        Activity activity = reference != null ? reference.get() : null;
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.splash_error_title)
                .setMessage(R.string.splash_error_message)
                .setPositiveButton(android.R.string.ok, SplashErrorDialogClickListener.INSTANCE)
                .setCancelable(false)
                .show();
    }
}
