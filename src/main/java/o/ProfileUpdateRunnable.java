/*
 * When run, refreshes the repository of a lazily created shared updater using the held fragment's
 * context.
 */
package o;

public final class ProfileUpdateRunnable implements Runnable
{
    private ProfileFragment fragment;
    
    public ProfileUpdateRunnable(final ProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        androidx.fragment.app.Fragment fragment = this.fragment;
        if (ProfileUpdater.instance == null) {
            ProfileUpdater.instance = new ProfileUpdater();
        }
        // requireContext throws IllegalStateException when the fragment is not attached, so run
        // must happen while it is attached.
        ProfileUpdater.instance.getRepository().refresh(fragment.requireContext());
    }
}
