/*
 * Describes a protobuf message type from its default instance, an encoded info string and an
 * object table. It decodes a flags word from the leading chars of the string, and those flags
 * answer the syntax and wire-format queries.
 */
package app;

public final class RawMessageInfo implements MessageTypeInfo {
    final ProtoMessage defaultInstance;
    final Object[] objects;
    final String info;
    final int flags;

    public RawMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // info must hold at least one char, or charAt throws.
        char firstChar = info.charAt(0);
        // A first char below 0xD800 is the whole flags value.
        if (firstChar < '\ud800') {
            flags = firstChar;
            return;
        }
        // Chars at or above 0xD800 carry 13-bit chunks of the flags value.
        int result = firstChar & '\u1fff';
        int shift = 13;
        int index = 1;
        char nextChar;
        while (true) {
            // If every char left is 0xD800 or higher, this index runs past the end and throws.
            nextChar = info.charAt(index);
            if (nextChar < '\ud800') {
                break;
            }
            result |= (nextChar & '\u1fff') << shift;
            shift += 13;
            index++;
        }
        flags = (result | (nextChar << shift));
    }

    @Override
    public final ProtoMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final SyntaxVersion getSyntax() {
        // Bit 0 set selects PROTO2; clear selects PROTO3.
        return (flags & 1) == 1 ? SyntaxVersion.PROTO2 : SyntaxVersion.PROTO3;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        // Bit 1 marks the message-set wire format.
        return (flags & 2) == 2;
    }
}
