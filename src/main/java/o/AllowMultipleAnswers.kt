/*
 * Holds one AnswerChoices, created lazily on first access through AnswerChoicesInitializer.
 */
package o

object AllowMultipleAnswers : InstanceProvider<AnswerChoices>() {
    private val lazyAnswerChoices = lazy(AnswerChoicesInitializer)

    @JvmStatic
    val answerChoices: AnswerChoices by lazyAnswerChoices
}
