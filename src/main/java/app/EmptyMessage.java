package app;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class EmptyMessage extends GeneratedLiteMessage<EmptyMessage, EmptyMessage.Builder> implements EmptyMessageOrBuilder {
    private static final EmptyMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<EmptyMessage> PARSER;

    public static final class Builder extends GeneratedLiteMessage.LiteBuilder<EmptyMessage, Builder> implements EmptyMessageOrBuilder {
        Builder(byte b) {
            this();
        }

        private Builder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object invokeMethod(GeneratedLiteMessage.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyMessage();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser<EmptyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedLiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        EmptyMessage instance = new EmptyMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedLiteMessage.registerDefaultInstance(EmptyMessage.class, instance);
    }

    static EmptyMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private EmptyMessage() {
    }

    public static EmptyMessage parseFrom(ProtoInput protoInput, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedLiteMessage.parseMessage(DEFAULT_INSTANCE, protoInput, extensionRegistry);
    }
}
