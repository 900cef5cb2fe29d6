/*
 * Captures a presenter together with four flags, an index and a dismiss action when constructed,
 * and passes them all unchanged to the presenter's handleClick whenever the view is clicked.
 */
package o;

import android.view.View;

public final class ActionClickListener implements android.view.View.OnClickListener {
    private ActionView.Presenter presenter;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private int index;
    private boolean flagFour;
    private DismissAction action;

    /**
     * handleClick receives the values in the same order they are stored here, so swapping two of
     * the boolean arguments silently changes which flag the presenter sees.
     */
    public ActionClickListener(ActionView.Presenter presenter, boolean z, boolean z2, boolean z3, int i, boolean z4, DismissAction dismissAction) {
        this.presenter = presenter;
        this.flagOne = z;
        this.flagTwo = z2;
        this.flagThree = z3;
        this.index = i;
        this.flagFour = z4;
        this.action = dismissAction;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.handleClick(this.flagOne, this.flagTwo, this.flagThree, this.index, this.flagFour, this.action);
    }
}
