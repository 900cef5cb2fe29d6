/*
 * Casts the accepted value to Boolean? without using it, then notifies SurveyQuestionListItem with
 * the stored update.
 */
package o

class SurveyAnsweredConsumer(
    private val update: QuestionAnsweredUpdate
) : DeleteAccountResponse {
    public override fun accept(isAnswered: Any?) {
        isAnswered as Boolean?
        SurveyQuestionListItem.Companion.onQuestionAnswered(update)
    }
}
