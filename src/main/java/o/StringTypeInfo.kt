/*
 * Exposes one fixed TypeDescriptor for String that every read of descriptor returns.
 */
package o

class StringTypeInfo {
    companion object {
        private val stringDescriptor: TypeDescriptor = TypeDescriptor("String", "kotlin.String")

        val descriptor: TypeDescriptor
            get() = stringDescriptor
    }
}
