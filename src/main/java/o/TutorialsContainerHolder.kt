package o

import java.util.Collections

class TutorialsContainerHolder {
    companion object {
        val tutorialsContainer: InteractionAnswerField = InteractionAnswerField.Builder("TutorialsContainer").apply {
            // The list holds exactly one element and cannot be modified afterwards.
            values = Collections.singletonList(TutorialsIds.tutorialsIds())
        }.build()
    }
}
