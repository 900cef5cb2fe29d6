package o

import java.util.Collections

class FirebaseMessagingServiceListener {
    companion object {

        /**
         * Built once when the companion object loads, so every read returns this same instance.
         */
        val answerField: InteractionAnswerField = InteractionAnswerField.Builder("NewFeatureDialog")
                .apply { values = Collections.singletonList(AppsFlyerProperties.instance()) }.build()


        fun read(): InteractionAnswerField {
            return answerField
        }
    }
}
