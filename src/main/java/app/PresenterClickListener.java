/*
 * On click, calls onButtonClicked on the screen's presenter as it is at click time; it must be a
 * ClickPresenter, or the cast throws ClassCastException.
 */
package app;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    private PresenterScreen screen;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((ClickPresenter) this.screen.basePresenter).onButtonClicked();
    }

    public PresenterClickListener(PresenterScreen presenterScreen) {
        this.screen = presenterScreen;
    }
}
