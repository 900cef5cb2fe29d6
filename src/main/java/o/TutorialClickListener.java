/*
 * Forwards every click on the attached view to the static TutorialController.advance, passing the
 * controller given at construction.
 */
package o;

import android.view.View;

public final class TutorialClickListener implements View.OnClickListener
{
    private TutorialController controller;
    
    public TutorialClickListener(final TutorialController controller) {
        this.controller = controller;
    }
    
    @Override
    public final void onClick(final View view) {
        TutorialController.advance(this.controller);
    }
}
