/*
 * Callbacks that survey questions send to their host, on top of QuestionListHost.
 */
package o

interface SurveyQuestionListener : QuestionListHost
{
    fun onSurveySubmitted()

    fun onQuestionAnswered(index: Int)

    fun invalidateMenu()

    fun onAnswerSelected(question: Int, answer: Int)
}
