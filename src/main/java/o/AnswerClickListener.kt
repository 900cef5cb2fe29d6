/*
 * Forwards every click on the bound view to SurveyViewModelKt.onAnswerClicked with the stored view
 * model.
 */
package o

import android.view.View

class AnswerClickListener(private val kt: SurveyViewModelKt) : View.OnClickListener
{

    override fun onClick(view: View?)
    {
        SurveyViewModelKt.onAnswerClicked(this.kt)
    }
}
