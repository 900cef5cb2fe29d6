/*
 * Holds Apollo GraphQL type descriptors for a Query root and a GreetingMessage type; each is built
 * once in a companion object, and its static accessor returns that same instance.
 */
package o

import com.apollographql.apollo3.api.ObjectType

class CreateOneLinkHttpTask {

    class ResponseListener {
        companion object {
            private val queryField: ObjectType = ObjectType.Builder("Query").build()

            @JvmStatic
            fun queryField(): ObjectType {
                return queryField
            }
        }
    }

    companion object {
        private val greetingMessageField: ObjectType

        @JvmStatic
        fun greetingMessageField(): ObjectType {
            return greetingMessageField
        }

        init {
            // GreetingMessage declares AppsFlyerProperties.entry as its only interface.
            greetingMessageField = ObjectType.Builder("GreetingMessage")
                .interfaces(listOf(AppsFlyerProperties.entry))
                .build()
        }
    }

}
