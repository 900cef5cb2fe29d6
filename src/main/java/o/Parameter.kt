/*
 * Describes a parameter's kind, reflected KType, name, and whether it is optional or vararg.
 */
package o

import kotlin.reflect.KType

interface Parameter : setExpirationYear {

    enum class Kind {
        INSTANCE,
        EXTENSION_RECEIVER,
        VALUE
    }

    val isOptional: Boolean

    val kind: Kind

    val type: KType

    val isVararg: Boolean

    val name: String
}
