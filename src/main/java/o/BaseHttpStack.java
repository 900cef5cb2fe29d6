package o;

import android.widget.CompoundButton;

public final class BaseHttpStack implements CompoundButton.OnCheckedChangeListener {
    private BasicAsyncNetwork network;
    private ToggleOption listener;
    private int requestCode;

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param compoundButton The compound button view whose state has changed.
     * @param z           The new checked state of compoundButton.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BasicAsyncNetwork.onItemChecked(network, listener, requestCode, z);
    }
    public BaseHttpStack(BasicAsyncNetwork settingsDataSource,  ToggleOption listener, int requestCode) {
        this.network = settingsDataSource;
        this.listener = listener;
        this.requestCode = requestCode;
    }
}
