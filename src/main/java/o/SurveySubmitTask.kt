/*
 * Runnable that calls SurveyCancelConfirmationDisplay.submit on the held display when run.
 */
package o

class SurveySubmitTask(private val display: SurveyCancelConfirmationDisplay) : Runnable
{

    override fun run()
    {
        SurveyCancelConfirmationDisplay.submit(this.display)
    }
}
