/*
 * A number range contract that adds update-needed, can-update and request-update calls.
 */
package o;

import android.content.Context;

public interface HttpRequestRetryPolicy extends NumberRange {
    boolean isUpdateNeeded();

    boolean canUpdate(Context context);

    void requestUpdate();
}
