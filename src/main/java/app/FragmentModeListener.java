/*
 * Receives mode-change events and, when the fragment manager's check passes, forwards the event's
 * enabled flag to the manager's write method with false as the second argument.
 */
package app;

import androidx.fragment.app.FragmentManager;

public final class FragmentModeListener implements androidx.core.util.Consumer {
    public final FragmentManager fragmentManager;

    public FragmentModeListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        FragmentManager fragmentManager = this.fragmentManager;
        // Any object that is not a ModeChangeInfo makes this cast throw ClassCastException.
        ModeChangeInfo modeChangeInfo = (ModeChangeInfo) obj;
        if (fragmentManager.MediaBrowserCompat$CustomActionResultReceiver()) {
            fragmentManager.write(modeChangeInfo.enabled, false);
        }
    }
}
