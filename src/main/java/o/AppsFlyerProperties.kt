package o

class AppsFlyerProperties {
    companion object {
        /**
         * Copies the builder's name, keyFields, supertypes and embeddedFields into the field,
         * built once with the companion.
         */
        val entry: DeviceRadioVersionField = DeviceRadioVersionField.Builder("Entry").let { builder ->
            DeviceRadioVersionField(builder.name, builder.keyFields, builder.supertypes, builder.embeddedFields)
        }
    }

    class EmailsCryptType {
        companion object {
            /**
             * Built once, when this companion is first initialized.
             */
            val answerField_: InteractionAnswerField =
                InteractionAnswerField.Builder("ImageBannerGreetingMessagesListCollection")
                    .build()
        }
    }
}
