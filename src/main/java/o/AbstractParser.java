/*
 * Parses a message from an Input in two stages: parsePartial reads the fields through a coded
 * input and requires the stream to end at a message boundary, then parseFrom rejects a message
 * whose isInitialized check fails. Both failure paths throw InvalidProtocolBufferException with
 * the partly parsed message stored in its write field. The static block runs
 * ExtensionRegistry.init once when the class loads.
 */
package o;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

public abstract class AbstractParser<MessageType extends Message> implements Parser {
    static {
        ExtensionRegistry.init();
    }

    private MessageType parsePartial(Input input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        try {
            InputStream codedInput = input.newCodedInput();
            MessageType parsePartialFrom = (MessageType) parsePartialFrom(codedInput, extensionRegistry);
            try {
                // A last tag of 0 means the input ended cleanly; any other value fails, and the
                // half-built message is attached before rethrowing.
                codedInput.checkLastTagWas(0);
                return parsePartialFrom;
            } catch (InvalidProtocolBufferException e) {
                e.write = parsePartialFrom;
                throw e;
            }
        } catch (InvalidProtocolBufferException e2) {
            throw e2;
        }
    }

    @Override
    public final Object parseFrom(Input input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        MessageType parsePartial = parsePartial(input, extensionRegistry);
        if (parsePartial == null || parsePartial.isInitialized()) {
            return parsePartial;
        }
        Throwable thrownException = parsePartial instanceof UninitializedMessage ? ((UninitializedMessage) parsePartial).newUninitializedMessageException() : new UninitializedMessageException();
        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(thrownException.getMessage());
        invalidProtocolBufferException.write = parsePartial;
        throw invalidProtocolBufferException;
    }
}
