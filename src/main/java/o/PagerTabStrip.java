/*
 * Lets implementers satisfy LifecycleOwner by supplying only a LifecycleRegistry, which the
 * default getLifecycle returns.
 */
package o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface PagerTabStrip extends LifecycleOwner {
    @Override
    default Lifecycle getLifecycle() {
        return getLifecycleRegistry();
    }

    LifecycleRegistry getLifecycleRegistry();
}
