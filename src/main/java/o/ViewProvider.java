/*
 * Single-method contract for objects that expose an Android View through getView.
 */
package o;

import android.view.View;

public interface ViewProvider {
    View getView();
}
