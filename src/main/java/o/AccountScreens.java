package o;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account flow's screens by name (the names of CoreConstants.EventDataKeys.Configuration, e.g.
 * "VERIFY_NUMBER_SCREEN"). The library that owns a screen registers how it is made.
 */
public final class AccountScreens {

    /** Makes one screen: opened from a dialog or not, as the first of a flow or not, and by whom. */
    public interface Factory {
        Fragment create(boolean fromDialog, boolean firstOfFlow, String source);
    }

    private final Map<String, Factory> factories = new ConcurrentHashMap<>();

    public void register(String screenName, Factory factory) {
        factories.put(screenName, factory);
    }

    /** A new screen named [screenName]; no registered screen of that name is an error. */
    public Fragment create(String screenName, boolean fromDialog, boolean firstOfFlow, String source) {
        Factory factory = factories.get(screenName);
        if (factory == null) {
            throw new IllegalArgumentException("No account screen named " + screenName);
        }
        return factory.create(fromDialog, firstOfFlow, source);
    }
}
