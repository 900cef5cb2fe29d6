/*
 * Provides a shared Apollo ObjectType named TutorialsContainer that implements exactly one
 * interface, AppsFlyerProperties.entry.
 */
package o

import com.apollographql.apollo3.api.ObjectType
import java.util.Collections

class TutorialsContainerHolder {
    companion object {
        val tutorialsContainer: ObjectType = ObjectType.Builder("TutorialsContainer")
            .interfaces(Collections.singletonList(AppsFlyerProperties.entry))
            .build()
    }
}
