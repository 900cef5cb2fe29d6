/*
 * Forwards each received Configuration to the fragment manager, but only while its parent is
 * added. The argument must be a Configuration, or the cast throws.
 */
package o;

import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class ConfigurationChangedConsumer implements Consumer {
    public final FragmentManager fragmentManager;

    public ConfigurationChangedConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        FragmentManager manager = this.fragmentManager;
        Configuration configuration = (Configuration) obj;
        if (manager.isParentAdded()) {
            manager.dispatchConfigurationChanged(configuration, false);
        }
    }
}
