package o;

import android.view.View;

/**
 * Passes focus changes on a view to a getHostName helper, switching it between its focused and
 * unfocused states.
 */
public final class isPreInstalledApp implements View.OnFocusChangeListener {
    private getHostName helper;

    public isPreInstalledApp(getHostName helper) {
        this.helper = helper;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        getHostName helper = this.helper;
        // On gaining focus, the static inactive flag is cleared, the helper is marked focused with
        // state 0 and its mediaItem is refreshed. On losing focus, the flag is set and the
        // keyboard is hidden.
        if (hasFocus) {
            getHostName.setInactive(false);
            helper.onInputFocused();
            helper.setFocused(true);
            helper.setState(0);
            helper.mediaItem.refresh();
            return;
        }
        getHostName.setInactive(true);
        helper.hideKeyboard();
        helper.setFocused(false);
    }
}
