package o

class TutorialsContainerPages {
    companion object {
        /**
         * Built once when the companion initializes; every call returns that same instance.
         */
        private val query = InteractionAnswerField.Builder("TutorialsContainerPagesCollection").build()

        fun answer(): InteractionAnswerField = query
    }
}
