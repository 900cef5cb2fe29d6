package app

import com.apollographql.apollo3.api.CompiledNamedType
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType

/**
 * A GraphQL schema type as the app's compiled types name it (app/ImageBannerCollection.kt: `NamedType.Builder(name)
 * .build()`, an object type; app/TypeRef.kt: `NamedType(name, className)`, a custom scalar). Apollo Kotlin 3 builds
 * these as ObjectType and CustomScalarType; [compiled] gives Apollo's own for the queries' selections.
 */
class NamedType(val name: String, val className: String? = null) {

    class Builder(private val name: String) {
        fun build(): NamedType = NamedType(name)
    }

    /** Apollo's compiled type: a custom scalar when a Kotlin class stands for it, else an object type. */
    fun compiled(): CompiledNamedType =
        if (className != null) CustomScalarType(name, className) else ObjectType.Builder(name).build()
}
