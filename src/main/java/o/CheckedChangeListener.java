/*
 * Passes each checked-state change of a compound button to the static RequestHolder.setFlag, along
 * with the RequestHolder given at construction.
 */
package o;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private RequestHolder request;

    public CheckedChangeListener(RequestHolder requestHolder) {
        this.request = requestHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Forwards the new checked state to the request holder
        RequestHolder.setFlag(this.request, z);
    }
}
