package o;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.Reference;

import app.HostActivity;
import app.TransitionType;

/** Shows screens in the activity that is currently held (ActivityHolder), when it hosts screens. */
public final class HostNavigator {

    /** The current host activity, or null while none is held. */
    public HostActivity host() {
        ActivityHolder holder = ActivityHolder.instance;
        Reference<Activity> ref = holder == null ? null : holder.getActivityRef();
        Activity activity = ref == null ? null : ref.get();
        return activity instanceof HostActivity ? (HostActivity) activity : null;
    }

    /** Shows [fragment] in the current host; nothing happens while no host is held. */
    public void navigate(Fragment fragment, boolean addToBackStack, boolean replace, TransitionType transition) {
        HostActivity host = host();
        if (host != null) {
            host.showFragment(fragment, addToBackStack, replace, transition);
        }
    }

    /** Opens the bottom navigation's tab [itemId] in the current host, as if the user picked it. */
    public void navigate(int itemId) {
        HostActivity host = host();
        if (host instanceof app.BaseNavigationActivity) {
            ((app.BaseNavigationActivity) host).getNavigationView().setSelectedItemId(itemId);
        }
    }
}
