/*
 * Holds Apollo schema type descriptors built once in companion objects: an interface type named
 * Entry and, nested, an object type.
 */
package o

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

class AppsFlyerProperties {
    companion object {
        val entry: InterfaceType = InterfaceType.Builder("Entry").build()
    }

    class EmailsCryptType {
        companion object {
            val answerField_: ObjectType =
                ObjectType.Builder("ImageBannerGreetingMessagesListCollection")
                    .build()
        }
    }
}
