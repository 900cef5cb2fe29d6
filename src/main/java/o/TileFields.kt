/*
 * Declares the Apollo GraphQL object type LargeTile, which implements exactly one interface.
 */
package o

import com.apollographql.apollo3.api.ObjectType
import java.util.Collections

class TileFields {
    companion object {
        val LargeTile: ObjectType = ObjectType.Builder("LargeTile")
            .interfaces(Collections.singletonList(AppsFlyerProperties.entry))
            .build()
    }
}
