/*
 * Exposes an item's label, view and checked, enabled and pressed flags.
 */
package o;

import android.view.View;

public interface ItemViewState {
    boolean isChecked();

    boolean isEnabled();

    String getLabel();

    View getView();

    boolean isPressed();
}
