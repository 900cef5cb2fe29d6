/*
 * Forwards a view click to InputLayoutController.runAction, passing the controller and survey
 * action captured at construction; the clicked view itself is ignored.
 */
package app;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    private InputLayoutController controller;
    private SurveyAction action;

    public ActionClickListener(InputLayoutController inputLayoutController, SurveyAction surveyAction) {
        this.controller = inputLayoutController;
        this.action = surveyAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InputLayoutController.runAction(this.controller, this.action);
    }
}
