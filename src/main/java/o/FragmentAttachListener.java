/*
 * One-method callback contract that hands implementers an androidx Fragment instance.
 */
package o;

import androidx.fragment.app.Fragment;

public interface FragmentAttachListener {
    void MediaBrowserCompat$CustomActionResultReceiver(Fragment fragment);
}
