/*
 * Declares save and reset actions, plus formatting two strings into display text with a Context.
 */
package o;

import android.content.Context;

public interface XDMLifecycleEnvironmentTypeEnum extends ListenerEdgeIdentityUpdateIdentity {
    void save();

    void reset();

    String format(final Context context, final String first, final String second);
}
