/*
 * Closes the whole task and ends the process when the fragment back stack changes after
 * CommsPreferenceFragment reports it was submitted; otherwise nothing happens.
 */
package o;

import android.os.Process;

import java.lang.ref.Reference;

public final class AppRestarter implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    private CommsPreferenceFragment commsPreferenceFragment;

    public AppRestarter(CommsPreferenceFragment commsPreferenceFragment) {
        this.commsPreferenceFragment = commsPreferenceFragment;
    }

    @Override
    public final void onBackStackChanged() {
        if (this.commsPreferenceFragment.getSubmitted()) {
            if (AppSession.instance == null) {
                AppSession.instance = new AppSession();
            }
            Reference reference = AppSession.instance.currentActivity;
            // Close every activity of the task, then end the process
            AppActivity activity = reference != null ? (AppActivity) reference.get() : null;
            if (activity != null) {
                activity.finishAffinity();
            }
            // Runs even when no activity is referenced, so the process ends whenever
            // getSubmitted() is true.
            Process.killProcess(Process.myPid());
        }
    }
}
