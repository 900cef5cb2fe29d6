package o;

import android.content.Context;

/**
 * Base of {@link PrefsStore}, built with a context.
 */
public abstract class BasePrefsStore {
    public BasePrefsStore(Context context) {
    }
}
