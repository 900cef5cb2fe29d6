package app

internal class ButtonAnswerField {

    companion object {
        /**
         * Built once, when the companion is first loaded; options holds exactly one value.
         */
        val answerField: InteractionAnswerField =
            InteractionAnswerField
                .Builder("Button")
                .apply { options = listOf(AppsFlyerProperties.value()) }
                .build()
    }
}
