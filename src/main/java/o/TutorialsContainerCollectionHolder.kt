/*
 * Provides a shared Apollo ObjectType named TutorialsContainerCollection that declares no
 * interfaces.
 */
package o

import com.apollographql.apollo3.api.ObjectType

class TutorialsContainerCollectionHolder {
    companion object {
        val tutorialsContainerCollection: ObjectType = ObjectType.Builder("TutorialsContainerCollection").build()
    }
}
