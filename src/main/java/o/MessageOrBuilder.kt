/*
 * Members shared by messages and builders: default instance, initialization check.
 */
package o

interface MessageOrBuilder {
    fun getDefaultInstanceForType(): ProtoMessage
    fun isInitialized(): Boolean
}
