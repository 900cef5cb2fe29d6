package o

class CreateOneLinkHttpTask {

    class ResponseListener {
        companion object {
            /**
             * Built once with no preset values; every call returns the same instance.
             */
            private val queryField: InteractionAnswerField = InteractionAnswerField.Builder("Query").build()

            @JvmStatic
            fun queryField(): InteractionAnswerField {
                return queryField
            }
        }
    }

    companion object {
        private val greetingMessageField: InteractionAnswerField

        @JvmStatic
        fun greetingMessageField(): InteractionAnswerField {
            return greetingMessageField
        }

        /**
         * The greeting field's only value is read once, when this class initializes, and is not
         * refreshed later.
         */
        init {
            greetingMessageField = InteractionAnswerField.Builder("GreetingMessage")
                .apply {
                    values = listOf(AppsFlyerProperties.value())
                }
                .build()
        }
    }

}
