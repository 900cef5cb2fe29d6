/*
 * Defines a callback type that takes a Rect, plus a setter that registers such a callback.
 */
package o;

import android.graphics.Rect;

public interface FitWindowsViewGroup {

    public interface CustomActionResultReceiver {
        void onFitSystemWindows(Rect rect);
    }

    void setOnFitSystemWindowsListener(CustomActionResultReceiver customActionResultReceiver);
}
