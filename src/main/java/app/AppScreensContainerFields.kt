/*
 * Builds one ObjectType named AppScreensContainerListCollection when the companion loads and
 * returns that same instance from every listCollectionField call.
 */
package app

import com.apollographql.apollo3.api.ObjectType

class AppScreensContainerFields {
    companion object {
        private val listCollection = ObjectType.Builder("AppScreensContainerListCollection").build()

        fun listCollectionField(): ObjectType {
            return listCollection
        }
    }
}
