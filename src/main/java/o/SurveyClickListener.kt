package o

import android.view.View

/**
 *  Forwards clicks to the survey action handler.
 */
class SurveyClickListener (private val handler: SurveyActionHandler) :  View.OnClickListener {
    /**
     * The clicked view is ignored, so every click runs the same handler action.
     */
    override fun onClick(view: View?) {
        SurveyActionHandler.performAction(handler)
    }
}
