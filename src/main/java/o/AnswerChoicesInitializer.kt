/*
 * Acts as the zero-argument lazy initializer for AllowMultipleAnswers, creating AnswerChoices
 * through its createInstance.
 */
package o

internal object AnswerChoicesInitializer : ArityLambda<AnswerChoices>(0), Function0<AnswerChoices> {
    override fun invoke(): AnswerChoices {
        return createAnswerChoices()
    }

    fun createAnswerChoices(): AnswerChoices {
        return AllowMultipleAnswers.createInstance(AnswerChoices::class.java)
    }
}
