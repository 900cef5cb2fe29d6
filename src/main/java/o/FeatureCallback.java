package o;

import android.content.Context;

/**
 * Pairs a Context-based support check with the action taking a TransitionType.
 */
public interface FeatureCallback {
    boolean isSupported(Context context);

    void handle(Context context, app.TransitionType hint);
}
