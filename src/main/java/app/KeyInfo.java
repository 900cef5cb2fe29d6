/*
 * Protobuf-lite message with an int key size and an int version, parsed, built and described
 * through the dynamicMethod dispatch. A single default instance, registered with LiteMessage at
 * class load, is the template for parsing and for builders. The builder calls copyOnWrite before
 * it sets keySize_.
 */
package app;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyInfo extends LiteMessage<KeyInfo, KeyInfo.Builder> implements LiteMessageView {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final KeyInfo DEFAULT_INSTANCE;
    private static volatile MessageParser<KeyInfo> PARSER;
    
    public int keySize_;
    private int version_;
    
    private KeyInfo() {
        
    }
    
    public static KeyInfo parseFrom(final ByteSequence bytes, final ExtensionLookup extensions) throws InvalidProtocolBufferException {
        return LiteMessage.parse(KeyInfo.DEFAULT_INSTANCE, bytes, extensions);
    }
    
    public static Builder newBuilder() {
        return (Builder)KeyInfo.DEFAULT_INSTANCE.createBuilder();
    }
    
    @Override
    public final Object dynamicMethod(final LiteMessage.Operation operation) {
        // Any operation not handled by a case below throws UnsupportedOperationException.
        switch (operation) {
            default: {
                throw new UnsupportedOperationException();
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again under it, so at most one parser is created and stored.
                MessageParser<KeyInfo> parser;
                if ((parser = KeyInfo.PARSER) == null) {
                    synchronized (KeyInfo.class) {
                        if ((parser = KeyInfo.PARSER) == null) {
                            parser = new LiteMessage.DefaultParser<KeyInfo>(KeyInfo.DEFAULT_INSTANCE);
                            KeyInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case BUILD_MESSAGE_INFO: {
                // Names of the backing fields, in field-number order (2 then 3).
                final Object[] array = {"keySize_", "version_"};
                return new MessageSchemaInfo(KeyInfo.DEFAULT_INSTANCE, "", array);
            }
            case NEW_BUILDER: {
                return new Builder((byte)0);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new KeyInfo();
            }
            case GET_DEFAULT_INSTANCE: {
                return KeyInfo.DEFAULT_INSTANCE;
            }
        }
    }
    
    static {
        // Creating and registering the default here makes it ready before any parse or newBuilder
        // call reads DEFAULT_INSTANCE.
        LiteMessage.registerDefault(KeyInfo.class, DEFAULT_INSTANCE = new KeyInfo());
    }
    
    public static final class Builder extends LiteMessage.BaseBuilder<KeyInfo, Builder> implements LiteMessageView
    {
        Builder(byte b) {
            this();
        }

        private Builder() {
            super(KeyInfo.DEFAULT_INSTANCE);
        }
        
        public final Builder setKeySize(final int keySize) {
            // copyOnWrite runs first, so the write lands on the builder's own instance.
            copyOnWrite();
            ((KeyInfo)instance).keySize_ = keySize;
            return this;
        }
    }
}
