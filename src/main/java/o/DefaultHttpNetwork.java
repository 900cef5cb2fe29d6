/*
 * Checkbox listener that passes the new checked state, together with the stored RetryDialog, to
 * RetryDialog.onCheckedChanged; the button itself is ignored.
 */
package o;

import android.widget.CompoundButton;

public final class DefaultHttpNetwork implements CompoundButton.OnCheckedChangeListener {
    private RetryDialog target;

    public DefaultHttpNetwork(RetryDialog retryDialog) {
        this.target = retryDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        RetryDialog.onCheckedChanged(this.target, z);
    }
}
