package o;

import android.view.View;

public final class BinaryRequestBody implements View.OnClickListener {
    private ClickTarget prefs;

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        ClickTarget.read(prefs);
    }

    public BinaryRequestBody(ClickTarget prefs) {
        this.prefs = prefs;
    }
}
