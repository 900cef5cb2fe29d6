/*
 * Binds BasePrefsStore, built on a Context, to the PrefsContract interface.
 */
package o;

import android.content.Context;

public final class PrefsStore extends BasePrefsStore implements PrefsContract {
    public PrefsStore(final Context context) {
        super(context);
    }
}
