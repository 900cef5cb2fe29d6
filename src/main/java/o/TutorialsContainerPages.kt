/*
 * Builds one ObjectType named TutorialsContainerPagesCollection once, and answer() returns that
 * same instance.
 */
package o

import com.apollographql.apollo3.api.ObjectType

class TutorialsContainerPages {
    companion object {
        private val query = ObjectType.Builder("TutorialsContainerPagesCollection").build()

        fun answer(): ObjectType = query
    }
}
