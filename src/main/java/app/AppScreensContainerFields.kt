package app

class AppScreensContainerFields {
    companion object {
        /**
         * Built once with the companion and shared, so every call returns this same instance.
         */
        private val listCollection = InteractionAnswerField.Builder("AppScreensContainerListCollection").build()

        fun listCollectionField(): InteractionAnswerField {
            return listCollection
        }
    }
}
