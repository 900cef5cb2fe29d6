/*
 * Holds a shared NamedType for Kotlin's Int with its short and qualified names.
 */
package app

class TypeRef {
    companion object {
        val intType = NamedType("Int", "kotlin.Int")
    }
}
