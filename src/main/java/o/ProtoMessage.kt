/*
 * Describes a serializable message: its parser, its size, its byte output through
 * CodedOutputStream and its byte string. Its Builder builds, builds partially and merges in other
 * messages.
 */
package o

import com.google.protobuf.CodedOutputStream
import java.io.IOException

interface ProtoMessage : MessageOrBuilder {
    fun getParserForType(): MessageParser<out ProtoMessage>
    fun getSerializedSize(): Int

    fun newBuilderForType(): ProtoMessage.Builder
    fun toBuilder(): ProtoMessage.Builder

    @Throws(IOException::class)
    fun writeTo(output: CodedOutputStream)
    fun toByteString(): MessageBytes

    interface Builder : MessageOrBuilder, Cloneable {
        fun build(): ProtoMessage
        fun buildPartial(): ProtoMessage
        fun mergeFrom(other: ProtoMessage): ProtoMessage.Builder
    }
}
