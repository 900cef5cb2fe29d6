/*
 * Holds one shared Apollo ObjectType named NewFeatureDialog, built once with
 * AppsFlyerProperties.entry as its only interface; read returns that same instance.
 */
package o

import com.apollographql.apollo3.api.ObjectType
import java.util.Collections

class FirebaseMessagingServiceListener {
    companion object {

        val answerField: ObjectType = ObjectType.Builder("NewFeatureDialog")
                .interfaces(Collections.singletonList(AppsFlyerProperties.entry)).build()


        fun read(): ObjectType {
            return answerField
        }
    }
}
