/*
 * Integer consumer that calls MediaBrowserCompat$CustomActionResultReceiver(false) on the
 * FragmentManager only when the no-argument form returns true and the value is 80.
 */
package o;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final FragmentManager manager;

    public FragmentManagerConsumer(FragmentManager fragmentManager) {
        this.manager = fragmentManager;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object value) {
        FragmentManager fragmentManager = this.manager;
        // The value must be an Integer; any other type throws ClassCastException here.
        Number number = (Integer) value;
        if (fragmentManager.MediaBrowserCompat$CustomActionResultReceiver() && number.intValue() == 80) {
            fragmentManager.MediaBrowserCompat$CustomActionResultReceiver(false);
        }
    }
}
