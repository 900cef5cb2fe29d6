package o

class TutorialsContainerCollectionHolder {
    companion object {
        /**
         * No values are set here, unlike TutorialsContainer, which supplies one.
         */
        val tutorialsContainerCollection: InteractionAnswerField = InteractionAnswerField.Builder("TutorialsContainerCollection").build()
    }
}
