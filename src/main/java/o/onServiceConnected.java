/*
 * Relays each checked-state change of a compound button, with the new boolean, to the static
 * onServiceDisconnected.write for the held instance.
 */
package o;

import android.widget.CompoundButton;

public final class onServiceConnected implements CompoundButton.OnCheckedChangeListener {
    private onServiceDisconnected disconnected;

    public onServiceConnected(onServiceDisconnected disconnected) {
        this.disconnected = disconnected;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        onServiceDisconnected.write(this.disconnected, z);
    }
}
